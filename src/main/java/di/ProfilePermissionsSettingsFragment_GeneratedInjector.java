package di;

import com.solrolio.view.fragment.profile.ProfilePermissionsSettingsFragment;

/**
 * The fragment component as Hilt_ProfilePermissionsSettingsFragment sees it: it sets the injected
 * fields of ProfilePermissionsSettingsFragment.
 */
public interface ProfilePermissionsSettingsFragment_GeneratedInjector {
    void injectProfilePermissionsSettingsFragment(ProfilePermissionsSettingsFragment fragment);
}
