package ui.project;

import com.solrolio.view.fragment.project.ProjectsListFragment;

/**
 * The fragment component as Hilt_ProjectsListFragment sees it: it sets the injected fields of
 * ProjectsListFragment.
 */
public interface ProjectsListFragmentInjector {
    void injectProjectsListFragment(ProjectsListFragment fragment);
}
