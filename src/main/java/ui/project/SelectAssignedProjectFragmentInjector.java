package ui.project;

import com.solrolio.view.fragment.project.SelectAssignedProjectFragment;

/**
 * The fragment component as Hilt_SelectAssignedProjectFragment sees it: it sets the injected
 * fields of SelectAssignedProjectFragment.
 */
public interface SelectAssignedProjectFragmentInjector {
    void injectSelectAssignedProjectFragment(SelectAssignedProjectFragment fragment);
}
