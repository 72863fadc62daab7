package di;

import com.solrolio.view.fragment.profile.ProfilePersonalInfoFragment;

/**
 * The fragment component as Hilt_ProfilePersonalInfoFragment sees it: it sets the injected fields
 * of ProfilePersonalInfoFragment.
 */
public interface ProfilePersonalInfoFragment_GeneratedInjector {
    void injectProfilePersonalInfoFragment(ProfilePersonalInfoFragment fragment);
}
