package app.viewmodel3;

import com.solrolio.view.fragment.payPeriod.ChoosePayPeriodFragment;

/**
 * The fragment component as Hilt_ChoosePayPeriodFragment sees it: it sets the injected fields of
 * ChoosePayPeriodFragment.
 */
public interface ChoosePayPeriodFragmentInjector {
    void injectChoosePayPeriodFragment(ChoosePayPeriodFragment fragment);
}
