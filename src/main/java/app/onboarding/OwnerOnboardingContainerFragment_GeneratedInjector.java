package app.onboarding;

import com.solrolio.view.fragment.onboarding.owner.OwnerOnboardingContainerFragment;

/**
 * The fragment component as Hilt_OwnerOnboardingContainerFragment sees it: it sets the injected
 * fields of OwnerOnboardingContainerFragment.
 */
public interface OwnerOnboardingContainerFragment_GeneratedInjector {
    void injectOwnerOnboardingContainerFragment(OwnerOnboardingContainerFragment fragment);
}
