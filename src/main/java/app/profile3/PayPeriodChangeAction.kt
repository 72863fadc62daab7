/*
 * Used as a plain function, it opens the pay plan confirmation screen, passing the old and then
 * the new pay period.
 */
package app.profile3

import app.navigation.profile.ToConfirmPayPlanDirections
import com.solrolio.enums.PayPeriod

class PayPeriodChangeAction(
    private val viewModel: CompanyProfileViewModel,
    private val oldPayPeriod: PayPeriod,
    private val newPayPeriod: PayPeriod
) : () -> Unit {
    override fun invoke() {
        viewModel.navigateTo(
            ToConfirmPayPlanDirections(oldPayPeriod, newPayPeriod)
        )
    }
}
