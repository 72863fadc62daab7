package app.di;

import android.content.Context;

import activity.ActivityLauncher;

import app.activity.resume.ResumedActivityTracker;
import app.camera.AnimationPresets;
import app.camera.ViewAnimationHolder;
import app.core.EventBus;
import app.core.IntentFactory;
import app.permission.PermissionChecker;

import com.solrolio.view.activity.main.MainActivity;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import deeplink.DeepLinkState;

import java.util.Collections;

import javax.inject.Provider;

import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;

/**
 * The app component, the root of the program's components. It holds one provider per app-wide
 * class; each provider makes its instance once, on the first get, and hands that one out after.
 * The activity-retained components it builds take this component as their parent.
 */
public final class AppComponent implements SingletonComponent, GeneratedComponent,
        SingletonInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    public final AppComponent self = this;

    public final AppContext application;

    /**
     * The application, read through value by the classes that need the app context.
     */
    public final kotlin.Lazy<Context> contextSource;

    public final Provider<ResumedActivityTracker> resumedActivityTracker =
            DoubleCheck.provider(new SwitchingProvider<ResumedActivityTracker>(this, 0));

    public final Provider<PermissionChecker> permissionChecker =
            DoubleCheck.provider(new SwitchingProvider<PermissionChecker>(this, 1));

    public final Provider<ActivityLauncher> activityLauncher =
            DoubleCheck.provider(new SwitchingProvider<ActivityLauncher>(this, 2));

    public final Provider<ViewAnimationHolder> splashScreenHelper =
            DoubleCheck.provider(new SwitchingProvider<ViewAnimationHolder>(this, 3));

    public final Provider<DeepLinkState> branchIoSessionManager =
            DoubleCheck.provider(new SwitchingProvider<DeepLinkState>(this, 4));

    public final Provider<EventBus> eventBus =
            DoubleCheck.provider(new SwitchingProvider<EventBus>(this, 5));

    public final Provider<IntentFactory> intentUtilsProvider =
            DoubleCheck.provider(new SwitchingProvider<IntentFactory>(this, 6));

    public AppComponent(AppContext application) {
        this.application = application;
        this.contextSource = LazyKt.lazyOf(application);
        // The tracker learns of every resumed activity from here on.
        application.registerActivityLifecycleCallbacks(resumedActivityTracker.get());
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedBuilder(self);
    }

    /**
     * Builds the activity-retained component of one activity.
     */
    public static final class RetainedBuilder implements ActivityRetainedComponentBuilder {

        public final AppComponent parent;

        public SavedStateHandleHolder savedStateHandleHolder;

        public RetainedBuilder(AppComponent parent) {
            this.parent = parent;
        }

        @Override
        public RetainedBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            this.savedStateHandleHolder = holder;
            return this;
        }

        @Override
        public ClientComponentImpl build() {
            return new ClientComponentImpl(parent);
        }
    }

    /**
     * One provider class for every binding of this component; id picks what get makes.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {

        public final AppComponent owner;

        public final int id;

        public SwitchingProvider(AppComponent owner, int id) {
            this.owner = owner;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0:
                    // Only the main activity is tracked as the activity that results come back to.
                    return (T) new ResumedActivityTracker(
                            Collections.singleton(JvmClassMappingKt.getKotlinClass(MainActivity.class)));
                case 1:
                    return (T) new PermissionChecker(owner.application, owner.resumedActivityTracker.get());
                case 2:
                    return (T) new ActivityLauncher(owner.resumedActivityTracker.get());
                case 3:
                    return (T) new ViewAnimationHolder(new AnimationPresets());
                case 4:
                    return (T) new DeepLinkState();
                case 5:
                    return (T) new EventBus();
                case 6:
                    return (T) new IntentFactory(owner.application);
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
