package app.viewmodel3;

import com.solrolio.view.fragment.payPeriod.ChoosePayPeriodStartDateFragment;

/**
 * The fragment component as Hilt_ChoosePayPeriodStartDateFragment sees it: it sets the injected
 * fields of ChoosePayPeriodStartDateFragment.
 */
public interface ChoosePayPeriodStartDateFragmentInjector {
    void injectChoosePayPeriodStartDateFragment(ChoosePayPeriodStartDateFragment fragment);
}
