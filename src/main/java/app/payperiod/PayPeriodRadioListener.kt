/*
 * Maps the checked radio id to a PayPeriod and shows blockingView only for semi-monthly. For
 * semi-monthly it first moves the selector's calendar to the start of the current half-month. It
 * then reports the type through onPayPeriodTypeSelected.
 */
package app.payperiod

import android.view.View
import android.widget.RadioGroup
import com.solrolio.enums.PayPeriod
import com.solrolio.view.customView.payPeriodSelector.SelectPayPeriodView
import java.util.Calendar

class PayPeriodRadioListener(
    private val blockingView: View,
    private val payPeriodView: SelectPayPeriodView
) : RadioGroup.OnCheckedChangeListener{

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        run {
            // checkedId is the id of the selected pay period radio button
            val payPeriod: PayPeriod? = when(checkedId){
                2131363468 -> PayPeriod.WEEKLY
                2131363459 -> PayPeriod.BI_WEEKLY
                2131363465 -> PayPeriod.SEMI_MONTHLY
                2131363462 -> PayPeriod.MONTHLY
                else -> null
            }
            // An unmatched id gives null, which also hides blockingView.
            blockingView.visibility = if (payPeriod == PayPeriod.SEMI_MONTHLY) View.VISIBLE else View.GONE

            if (payPeriod == PayPeriod.SEMI_MONTHLY) {
                // Semi-monthly periods start on the 1st or the 16th of the month
                val calendar = Calendar.getInstance()
                // Example: on the 20th the day is over 15, so the date becomes the 16th; on the
                // 15th it becomes the 1st. The time of day is left as it is.
                if (calendar.get(Calendar.DAY_OF_MONTH) > 15) {
                    calendar.set(Calendar.DAY_OF_MONTH, 16)
                } else {
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                }
                payPeriodView.setCalendar(calendar.time)
            }

            // setCalendar runs before the type callback. An unmatched id skips the callback.
            payPeriod?.let {
                payPeriodView.onPayPeriodTypeSelected?.invoke(payPeriod)
            }
        }
    }
}
