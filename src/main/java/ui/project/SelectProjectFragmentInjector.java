package ui.project;

import com.solrolio.view.fragment.project.SelectProjectFragment;

/**
 * The fragment component as Hilt_SelectProjectFragment sees it: it sets the injected fields of
 * SelectProjectFragment.
 */
public interface SelectProjectFragmentInjector {
    void injectSelectProjectFragment(SelectProjectFragment fragment);
}
