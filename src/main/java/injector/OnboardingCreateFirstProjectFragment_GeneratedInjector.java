package injector;

import com.solrolio.view.fragment.onboarding.thirdStep.OnboardingCreateFirstProjectFragment;

/**
 * The fragment component as Hilt_OnboardingCreateFirstProjectFragment sees it: it sets the
 * injected fields of OnboardingCreateFirstProjectFragment.
 */
public interface OnboardingCreateFirstProjectFragment_GeneratedInjector {
    void injectOnboardingCreateFirstProjectFragment(OnboardingCreateFirstProjectFragment fragment);
}
