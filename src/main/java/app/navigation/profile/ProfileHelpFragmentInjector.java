package app.navigation.profile;

import com.solrolio.view.fragment.profile.ProfileHelpFragment;

/**
 * The fragment component as Hilt_ProfileHelpFragment sees it: it sets the injected fields of
 * ProfileHelpFragment.
 */
public interface ProfileHelpFragmentInjector {
    void inject(ProfileHelpFragment fragment);
}
