package app.profile.edit;

import com.solrolio.view.fragment.profile.edit.PhoneNumberEditFragment;

/**
 * The fragment component as Hilt_PhoneNumberEditFragment sees it: it sets the injected fields of
 * PhoneNumberEditFragment.
 */
public interface PhoneNumberEditFragmentInjector {
    void inject(PhoneNumberEditFragment fragment);
}
