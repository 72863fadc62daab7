package locationservice;

import androidx.lifecycle.LifecycleService;

import com.solrolio.service.LocationService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import location.LocationServiceInjector;

/**
 * The Hilt base of LocationService, a LifecycleService: on create it asks Hilt's
 * ServiceComponentManager for the service's component (built from the app component's
 * ServiceComponentBuilderEntryPoint) and has it set the service's injected fields, before the
 * service starts.
 */
public abstract class LifecycleServiceBase extends LifecycleService
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    public volatile ServiceComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public void onCreate() {
        // Injection comes first, so the fields are set before any callback of the service runs.
        inject();
        super.onCreate();
    }

    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless this service is a LocationService.
            ((LocationServiceInjector) generatedComponent())
                    .injectLocationService((LocationService) this);
        }
    }
}
