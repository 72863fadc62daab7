/*
 * Lazy initializer that returns the pay-plan confirmation title from the owning view model's
 * `resources`.
 */
package app.confirm

import com.solrolio.R

class PayPeriodLabelProvider(
    private val owner: PayPeriodConfirmViewModel
) : Function0<String> {

    override fun invoke(): String {
        return owner.resources.getString(R.string.pay_plan_confirm_title)
    }
}
