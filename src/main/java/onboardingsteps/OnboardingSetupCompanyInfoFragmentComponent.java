package onboardingsteps;

import com.solrolio.view.fragment.onboarding.firstStep.OnboardingSetupCompanyInfoFragment;

/**
 * The fragment component as Hilt_OnboardingSetupCompanyInfoFragment sees it: it sets the injected
 * fields of OnboardingSetupCompanyInfoFragment.
 */
public interface OnboardingSetupCompanyInfoFragmentComponent {
    void injectOnboardingSetupCompanyInfoFragment(OnboardingSetupCompanyInfoFragment fragment);
}
