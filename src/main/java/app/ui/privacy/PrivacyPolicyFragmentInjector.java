package app.ui.privacy;

import com.solrolio.view.fragment.privacyPolicy.PrivacyPolicyFragment;

/**
 * The fragment component as Hilt_PrivacyPolicyFragment sees it: it sets the injected fields of
 * PrivacyPolicyFragment.
 */
public interface PrivacyPolicyFragmentInjector {
    void inject(PrivacyPolicyFragment fragment);
}
