package onboardingsteps;

import com.solrolio.view.fragment.onboarding.firstStep.OnboardingAutoClockInPermissionFragment;

/**
 * The fragment component as Hilt_OnboardingAutoClockInPermissionFragment sees it: it sets the
 * injected fields of OnboardingAutoClockInPermissionFragment.
 */
public interface OnboardingAutoClockInPermissionFragmentComponent {
    void injectOnboardingAutoClockInPermissionFragment(OnboardingAutoClockInPermissionFragment fragment);
}
