/*
 * Returns the parent of ChoosePayPeriodFragment, looked up again on every call;
 * requireParentFragment throws if there is none.
 */
package com.solrolio.view.fragment.payPeriod

import androidx.fragment.app.Fragment

class ChoosePayPeriodParentFragmentProvider(
    private val fragment: ChoosePayPeriodFragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment.requireParentFragment()
}
