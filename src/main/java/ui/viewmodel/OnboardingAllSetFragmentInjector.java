package ui.viewmodel;

import com.solrolio.view.fragment.onboarding.vegas.OnboardingAllSetFragment;

/**
 * The fragment component as Hilt_OnboardingAllSetFragment sees it: it sets the injected fields of
 * OnboardingAllSetFragment.
 */
public interface OnboardingAllSetFragmentInjector {
    void injectOnboardingAllSetFragment(OnboardingAllSetFragment fragment);
}
