package app.navigation.profile;

import com.solrolio.view.fragment.profile.ProfileClockInSettingsFragment;

/**
 * The fragment component as Hilt_ProfileClockInSettingsFragment sees it: it sets the injected
 * fields of ProfileClockInSettingsFragment.
 */
public interface ProfileClockInSettingsFragmentInjector {
    void inject(ProfileClockInSettingsFragment fragment);
}
