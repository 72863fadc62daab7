package di;

import com.solrolio.view.fragment.profile.SettingsFragment;

/**
 * The fragment component as Hilt_SettingsFragment sees it: it sets the injected fields of
 * SettingsFragment.
 */
public interface SettingsFragment_GeneratedInjector {
    void injectSettingsFragment(SettingsFragment fragment);
}
