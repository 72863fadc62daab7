package ui.viewmodel;

import com.solrolio.view.fragment.onboarding.vegas.OnboardingAutoClockInPermissionFragment;

/**
 * The fragment component as Hilt_OnboardingAutoClockInPermissionFragment sees it: it sets the
 * injected fields of OnboardingAutoClockInPermissionFragment.
 */
public interface OnboardingAutoClockInPermissionFragmentInjector {
    void injectOnboardingAutoClockInPermissionFragment(OnboardingAutoClockInPermissionFragment fragment);
}
