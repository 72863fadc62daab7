package app.ui.callbacks2;

import com.solrolio.view.customView.project.ProjectExpandedView;

/**
 * ProjectExpandedBase casts its component to this type and passes itself here.
 */
public interface ProjectExpandedInjector {
    void inject(ProjectExpandedView view);
}
