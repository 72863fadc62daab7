/*
 * Declares the single hook that supplies a ProjectClockInOutActionView with its dependencies.
 */
package app.ui.callbacks2;

import com.solrolio.view.customView.project.ProjectClockInOutActionView;

public interface ProjectClockInOutInjector {
    void inject(ProjectClockInOutActionView view);
}
