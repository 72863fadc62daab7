package app.di;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * Holds the three component links together. All are fixed at construction.
 *
 * <p>It is the builder of the view component: the activity component hands it out to Hilt's
 * ViewComponentManager (ViewComponentBuilderEntryPoint), which passes the view in and builds the
 * component that the views' Hilt bases cast to their injectors.
 */
public final class ComponentBundle implements ViewComponentBuilder {

    public final AppComponent parent;

    public final ClientComponentImpl clientComponent;

    public final ActivityComponentImpl activityComponent;

    public View view;

    public ComponentBundle(
           AppComponent parent,
           ClientComponentImpl clientComponent,
           ActivityComponentImpl activityComponent) {

        this.parent = parent;
        this.clientComponent = clientComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ComponentBundle view(View view) {
        this.view = view;
        return this;
    }

    @Override
    public ViewInjectorImpl build() {
        return new ViewInjectorImpl(parent, clientComponent, activityComponent);
    }
}
