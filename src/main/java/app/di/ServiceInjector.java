/*
 * injectFBMessagingService sets three fields and injectLocationService sets eight, each by calling
 * get on the matching provider at injection time. ParentHolder's build returns a new injector per
 * call without passing on the service it was handed, so the injector holds only the app component
 * and needs nothing else set first.
 */
package app.di;

import com.solrolio.module.firebase.messaging.FBMessagingService;
import com.solrolio.service.LocationService;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One injector serves both services. Every field comes from the app component.
 *
 * <p>It is the service component that ParentHolder builds for Hilt's ServiceComponentManager.
 */
public final class ServiceInjector implements
        messaging.FBMessagingServiceInjector,
        location.LocationServiceInjector,
        ServiceComponent,
        GeneratedComponent {

    public final AppComponent parent;

    public ServiceInjector(AppComponent parent) {

        this.parent = parent;

    }

    @Override
    public final void injectFBMessagingService(FBMessagingService service) {
        service.appPreferences = parent.appPreferences.get();
        service.notificationHelper = parent.notificationHelper.get();
        service.workerHelper = parent.workerHelper.get();
    }

    /**
     * The eight fields are assigned in sequence, so a provider that throws leaves the fields after
     * it unset on the LocationService. clockHelper, workerHelper, appPreferences and
     * notificationHelper come from the same providers the messaging service uses.
     */
    @Override
    public final void injectLocationService(LocationService service) {
        service.locationProvider = parent.locationProvider.get();
        service.notificationHelper = parent.notificationHelper.get();
        service.clockHelper = parent.clockHelper.get();
        service.workerHelper = parent.workerHelper.get();
        service.appPreferences = parent.appPreferences.get();
        service.eventBus = parent.eventBus.get();
        service.appStateProvider = parent.appStateProvider.get();
        service.trackingManager = parent.trackingManager.get();
    }

}
