package app.di;

import com.solrolio.view.activity.main.MainActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

/**
 * The activity component as Hilt's runtime sees it: the view-model factory and keys of the
 * activity, the builder of its fragments' components, and the injection of MainActivity.
 */
public abstract class AuthViewModel implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {

    public abstract Map<Class<?>, Boolean> createViewModelMap();

    public abstract void injectMainActivity(MainActivity mainActivity);

    public abstract DeletePunchHandler getFragmentComponentBuilder();

    public abstract ComponentBundle getServiceComponentBuilder();

    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        return createViewModelMap();
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return getFragmentComponentBuilder();
    }

    /**
     * The builder of the view component (ComponentBundle carries the app, activity-retained and
     * activity links, as Hilt's view-component builder does); Hilt's ViewComponentManager asks for
     * it when a view with a Hilt base is made inside this activity.
     */
    @Override
    public final ComponentBundle viewComponentBuilder() {
        return getServiceComponentBuilder();
    }
}
