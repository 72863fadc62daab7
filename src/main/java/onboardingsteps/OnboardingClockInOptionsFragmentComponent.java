package onboardingsteps;

import com.solrolio.view.fragment.onboarding.firstStep.OnboardingPrivaLiaFragment;

/**
 * The fragment component as Hilt_OnboardingPrivaLiaFragment sees it: it sets the injected fields
 * of OnboardingPrivaLiaFragment.
 */
public interface OnboardingClockInOptionsFragmentComponent {
    void injectOnboardingPrivaLiaFragment(OnboardingPrivaLiaFragment fragment);
}
