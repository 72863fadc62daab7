package edittimeinjectors;

import com.solrolio.view.fragment.editTime.EditTimeFragment;

/**
 * The fragment component as Hilt_EditTimeFragment sees it: it sets the injected fields of
 * EditTimeFragment.
 */
public interface EditTimeFragment_GeneratedInjector {
    void injectEditTimeFragment(EditTimeFragment fragment);
}
