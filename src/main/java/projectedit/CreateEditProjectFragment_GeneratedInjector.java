package projectedit;

import com.solrolio.view.fragment.addEditProject.CreateEditProjectFragment;

/**
 * The fragment component as Hilt_CreateEditProjectFragment sees it: it sets the injected fields of
 * CreateEditProjectFragment.
 */
public interface CreateEditProjectFragment_GeneratedInjector {
    void injectCreateEditProjectFragment(CreateEditProjectFragment fragment);
}
