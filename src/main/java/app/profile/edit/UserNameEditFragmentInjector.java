package app.profile.edit;

import com.solrolio.view.fragment.profile.edit.UserNameEditFragment;

/**
 * The fragment component as Hilt_UserNameEditFragment sees it: it sets the injected fields of
 * UserNameEditFragment.
 */
public interface UserNameEditFragmentInjector {
    void inject(UserNameEditFragment fragment);
}
