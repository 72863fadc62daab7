package ui.project;

import com.solrolio.view.fragment.project.ProjectsMainFragment;

/**
 * The fragment component as Hilt_ProjectsMainFragment sees it: it sets the injected fields of
 * ProjectsMainFragment.
 */
public interface ProjectsMainFragmentInjector {
    void injectProjectsMainFragment(ProjectsMainFragment fragment);
}
