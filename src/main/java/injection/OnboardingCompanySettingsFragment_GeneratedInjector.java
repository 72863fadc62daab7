package injection;

import com.solrolio.view.fragment.onboarding.secondStep.OnboardingCompanySettingsFragment;

/**
 * The fragment component as Hilt_OnboardingCompanySettingsFragment sees it: it sets the injected
 * fields of OnboardingCompanySettingsFragment.
 */
public interface OnboardingCompanySettingsFragment_GeneratedInjector {
    void injectOnboardingCompanySettingsFragment(OnboardingCompanySettingsFragment fragment);
}
