package project;

import com.solrolio.view.fragment.addEditProject.CompleteAddEditProjectFragment;

/**
 * The fragment component as Hilt_CompleteAddEditProjectFragment sees it: it sets the injected
 * fields of CompleteAddEditProjectFragment.
 */
public interface CompleteAddEditProjectEntryPoint {
    void inject(CompleteAddEditProjectFragment fragment);
}
