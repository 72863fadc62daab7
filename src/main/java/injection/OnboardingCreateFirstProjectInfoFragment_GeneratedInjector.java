package injection;

import com.solrolio.view.fragment.onboarding.secondStep.OnboardingCreateFirstProjectInfoFragment;

/**
 * The fragment component as Hilt_OnboardingCreateFirstProjectInfoFragment sees it: it sets the
 * injected fields of OnboardingCreateFirstProjectInfoFragment.
 */
public interface OnboardingCreateFirstProjectInfoFragment_GeneratedInjector {
    void injectOnboardingCreateFirstProjectInfoFragment(OnboardingCreateFirstProjectInfoFragment fragment);
}
