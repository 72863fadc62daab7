/*
 * Row click listener that passes the period's start date to the holder's callback and ignores the
 * clicked view.
 */
package app.worklog.period

import android.view.View
import com.solrolio.entity.workLog.PayPeriodRange

class PeriodClickLambda(
    private val holder: WorkLogPeriodViewHolder,
    private val period: PayPeriodRange
) : (View) -> Unit {
    override fun invoke(p1: View) {
        holder.onWorkLogPeriodClicked(period.startDate)
    }
}
