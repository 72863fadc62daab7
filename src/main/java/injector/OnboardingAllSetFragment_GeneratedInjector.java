package injector;

import com.solrolio.view.fragment.onboarding.thirdStep.OnboardingAllSetFragment;

/**
 * The fragment component as Hilt_OnboardingAllSetFragment sees it: it sets the injected fields of
 * OnboardingAllSetFragment.
 */
public interface OnboardingAllSetFragment_GeneratedInjector {
    void injectOnboardingAllSetFragment(OnboardingAllSetFragment fragment);
}
