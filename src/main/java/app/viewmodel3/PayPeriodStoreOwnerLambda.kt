/*
 * Calls the start-date provider and casts the result to ViewModelStoreOwner; a result of any other
 * type throws ClassCastException.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModelStoreOwner
import com.solrolio.view.fragment.payPeriod.ChoosePayPeriodStartDateParentFragmentProvider

class PayPeriodStoreOwnerLambda(
    val block: ChoosePayPeriodStartDateParentFragmentProvider
) : Function0<Any> {
    override fun invoke() = block.invoke() as ViewModelStoreOwner
}
