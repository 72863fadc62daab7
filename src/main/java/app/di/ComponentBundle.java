package app.di;

/**
 * Holds the three component links together. All are fixed at construction.
 */
public final class ComponentBundle {

    public final AppComponent parent;

    public final ClientComponentImpl clientComponent;

    public final ActivityComponentImpl activityComponent;

    public ComponentBundle(
           AppComponent parent,
           ClientComponentImpl clientComponent,
           ActivityComponentImpl activityComponent) {

        this.parent = parent;
        this.clientComponent = clientComponent;
        this.activityComponent = activityComponent;
    }
}
