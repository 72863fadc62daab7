/*
 * Collects what one fragment's component needs and hands it on. The constructor takes the app,
 * activity-retained and activity components, fragment() records the fragment and returns this
 * builder so calls can chain, and build() makes the component.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the fragment component of one fragment, linked to the components of its activity.
 */
public final class DeletePunchHandler implements FragmentComponentBuilder {

    public final AppComponent parent;

    public final ClientComponentImpl clientComponent;

    public final ActivityComponentImpl activityComponent;

    public Fragment fragment;

    public DeletePunchHandler(AppComponent parent, ClientComponentImpl clientComponent,
                              ActivityComponentImpl activityComponent) {
        this.parent = parent;
        this.clientComponent = clientComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public DeletePunchHandler fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentInjectorImpl build() {
        // Each call makes a separate FragmentInjectorImpl over the same three parent components.
        return new FragmentInjectorImpl(parent, clientComponent, activityComponent);
    }
}
