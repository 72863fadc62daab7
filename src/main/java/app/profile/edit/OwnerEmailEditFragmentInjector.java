package app.profile.edit;

import com.solrolio.view.fragment.profile.edit.OwnerEmailEditFragment;

/**
 * The fragment component as Hilt_OwnerEmailEditFragment sees it: it sets the injected fields of
 * OwnerEmailEditFragment.
 */
public interface OwnerEmailEditFragmentInjector {
    void inject(OwnerEmailEditFragment fragment);
}
