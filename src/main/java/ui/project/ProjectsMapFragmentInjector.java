package ui.project;

import com.solrolio.view.fragment.project.ProjectsMapFragment;

/**
 * The fragment component as Hilt_ProjectsMapFragment sees it: it sets the injected fields of
 * ProjectsMapFragment.
 */
public interface ProjectsMapFragmentInjector {
    void injectProjectsMapFragment(ProjectsMapFragment fragment);
}
