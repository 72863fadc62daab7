/*
 * Declares the single hook that supplies a ProjectDetailsHeaderView with its dependencies.
 */
package app.ui.callbacks2;

import com.solrolio.view.customView.project.ProjectDetailsHeaderView;

public interface ProjectDetailsHeaderInjector {
    void inject(ProjectDetailsHeaderView view);
}
