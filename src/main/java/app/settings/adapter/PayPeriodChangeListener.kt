/*
 * Maps the checked radio button of the pay period group to a PayPeriod and reports the change as a
 * pair of the item's current period and the new one.
 */
package app.settings.adapter

import android.widget.RadioGroup
import com.solrolio.R
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.PayPeriod

class PayPeriodChangeListener(
    val item: ProfileRecyclerItem.ProfileItemPayPeriodItem,
    val callback: (Pair<PayPeriod, PayPeriod>) -> Unit
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val newValue = when (checkedId) {
            R.id.rbWeekly -> PayPeriod.WEEKLY
            R.id.rbBiWeekly -> PayPeriod.BI_WEEKLY
            R.id.rbSemiMonthly -> PayPeriod.SEMI_MONTHLY
            R.id.rbMonthly -> PayPeriod.MONTHLY
            else -> null
        }
        // Ids outside the four buttons are ignored, and nothing is reported while the item has no
        // period. For example, WEEKLY with rbMonthly checked calls back with WEEKLY to MONTHLY.
        if (newValue != null)
            item.payPeriod?.let {
                callback(it to newValue)
            }

    }
}
