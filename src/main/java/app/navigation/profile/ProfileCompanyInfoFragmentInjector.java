package app.navigation.profile;

import com.solrolio.view.fragment.profile.ProfileCompanyInfoFragment;

/**
 * The fragment component as Hilt_ProfileCompanyInfoFragment sees it: it sets the injected fields
 * of ProfileCompanyInfoFragment.
 */
public interface ProfileCompanyInfoFragmentInjector {
    void inject(ProfileCompanyInfoFragment fragment);
}
