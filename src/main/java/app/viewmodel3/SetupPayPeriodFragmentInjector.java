package app.viewmodel3;

import com.solrolio.view.fragment.payPeriod.SetupPayPeriodFragment;

/**
 * The fragment component as Hilt_SetupPayPeriodFragment sees it: it sets the injected fields of
 * SetupPayPeriodFragment.
 */
public interface SetupPayPeriodFragmentInjector {
    void injectSetupPayPeriodFragment(SetupPayPeriodFragment fragment);
}
