package onboardingsteps;

import com.solrolio.view.fragment.onboarding.firstStep.OnboardingManualClockInPermissionFragment;

/**
 * The fragment component as Hilt_OnboardingManualClockInPermissionFragment sees it: it sets the
 * injected fields of OnboardingManualClockInPermissionFragment.
 */
public interface OnboardingManualClockInPermissionFragmentComponent {
    void injectOnboardingManualClockInPermissionFragment(OnboardingManualClockInPermissionFragment fragment);
}
