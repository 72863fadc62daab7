package ui.viewmodel;

import com.solrolio.view.fragment.onboarding.vegas.VegasOnboardingPrivaLiaFragment;

/**
 * The fragment component as Hilt_VegasOnboardingPrivaLiaFragment sees it: it sets the injected
 * fields of VegasOnboardingPrivaLiaFragment.
 */
public interface VegasOnboardingPrivaLiaFragmentInjector {
    void injectVegasOnboardingPrivaLiaFragment(VegasOnboardingPrivaLiaFragment fragment);
}
