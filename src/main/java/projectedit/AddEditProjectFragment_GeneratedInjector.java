package projectedit;

import com.solrolio.view.fragment.addEditProject.AddEditProjectFragment;

/**
 * The fragment component as Hilt_AddEditProjectFragment sees it: it sets the injected fields of
 * AddEditProjectFragment.
 */
public interface AddEditProjectFragment_GeneratedInjector {
    void injectAddEditProjectFragment(AddEditProjectFragment fragment);
}
