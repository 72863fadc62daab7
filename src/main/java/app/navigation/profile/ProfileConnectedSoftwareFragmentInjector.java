package app.navigation.profile;

import com.solrolio.view.fragment.profile.ProfileConnectedSoftwareFragment;

/**
 * The fragment component as Hilt_ProfileConnectedSoftwareFragment sees it: it sets the injected
 * fields of ProfileConnectedSoftwareFragment.
 */
public interface ProfileConnectedSoftwareFragmentInjector {
    void inject(ProfileConnectedSoftwareFragment fragment);
}
