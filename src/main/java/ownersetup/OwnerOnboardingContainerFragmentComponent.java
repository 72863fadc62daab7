package ownersetup;

import com.solrolio.view.fragment.onboarding.OwnerOnboardingContainerFragment;

/**
 * The fragment component as Hilt_OwnerOnboardingContainerFragment sees it: it sets the injected
 * fields of OwnerOnboardingContainerFragment.
 */
public interface OwnerOnboardingContainerFragmentComponent {
    void injectOwnerOnboardingContainerFragment(OwnerOnboardingContainerFragment fragment);
}
