package ui.viewmodel;

import com.solrolio.view.fragment.onboarding.vegas.VegasOnboardingContainerFragment;

/**
 * The fragment component as Hilt_VegasOnboardingContainerFragment sees it: it sets the injected
 * fields of VegasOnboardingContainerFragment.
 */
public interface VegasOnboardingContainerFragmentInjector {
    void injectVegasOnboardingContainerFragment(VegasOnboardingContainerFragment fragment);
}
