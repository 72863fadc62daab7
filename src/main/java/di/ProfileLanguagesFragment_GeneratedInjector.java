package di;

import com.solrolio.view.fragment.profile.ProfileLanguagesFragment;

/**
 * The fragment component as Hilt_ProfileLanguagesFragment sees it: it sets the injected fields of
 * ProfileLanguagesFragment.
 */
public interface ProfileLanguagesFragment_GeneratedInjector {
    void injectProfileLanguagesFragment(ProfileLanguagesFragment fragment);
}
