package permission;

import com.solrolio.view.fragment.onboarding.permission.OnboardingPermissionFragment;

/**
 * The fragment component as Hilt_OnboardingPermissionFragment sees it: it sets the injected fields
 * of OnboardingPermissionFragment.
 */
public interface OnboardingPermissionFragment_GeneratedInjector {
    void injectOnboardingPermissionFragment(OnboardingPermissionFragment fragment);
}
