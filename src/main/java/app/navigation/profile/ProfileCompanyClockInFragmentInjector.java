package app.navigation.profile;

import com.solrolio.view.fragment.profile.ProfileCompanyClockInFragment;

/**
 * The fragment component as Hilt_ProfileCompanyClockInFragment sees it: it sets the injected
 * fields of ProfileCompanyClockInFragment.
 */
public interface ProfileCompanyClockInFragmentInjector {
    void inject(ProfileCompanyClockInFragment fragment);
}
