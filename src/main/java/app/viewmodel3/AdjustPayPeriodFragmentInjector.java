package app.viewmodel3;

import com.solrolio.view.fragment.payPeriod.AdjustPayPeriodFragment;

/**
 * The fragment component as Hilt_AdjustPayPeriodFragment sees it: it sets the injected fields of
 * AdjustPayPeriodFragment.
 */
public interface AdjustPayPeriodFragmentInjector {
    void injectAdjustPayPeriodFragment(AdjustPayPeriodFragment fragment);
}
