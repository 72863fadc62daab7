package di;

import com.solrolio.view.fragment.profile.ProfileProjectSettingsFragment;

/**
 * The fragment component as Hilt_ProfileProjectSettingsFragment sees it: it sets the injected
 * fields of ProfileProjectSettingsFragment.
 */
public interface ProfileProjectSettingsFragment_GeneratedInjector {
    void injectProfileProjectSettingsFragment(ProfileProjectSettingsFragment fragment);
}
