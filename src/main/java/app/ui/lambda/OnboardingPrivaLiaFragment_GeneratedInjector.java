package app.ui.lambda;

import com.solrolio.view.fragment.onboarding.zenmeBex.OnboardingPrivaLiaFragment;

/**
 * The fragment component as Hilt_OnboardingPrivaLiaFragment sees it: it sets the injected fields
 * of OnboardingPrivaLiaFragment.
 */
public interface OnboardingPrivaLiaFragment_GeneratedInjector {
    void injectOnboardingPrivaLiaFragment(OnboardingPrivaLiaFragment fragment);
}
