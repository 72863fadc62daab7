package app.ui.callbacks2;

import com.solrolio.view.customView.project.ProjectExpandedView;

/**
 * ProjectExpandedBase casts its component to this type and passes itself here.
 */
public interface ProjectExpandedInjector {
    void inject(ProjectExpandedView view);

    /**
     * The name ProjectExpandedView itself calls from its init block (its three-argument super
     * constructor does not inject): the same injection as inject.
     */
    default void injectProjectExpandedView(ProjectExpandedView view) {
        inject(view);
    }
}
