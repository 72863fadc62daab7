/*
 * Turns a view click into the holder's break-edit callback for the captured work day, but only
 * when that day has an unpaid break.
 */
package app.worklog2

import android.view.View
import com.solrolio.entity.unpaidBreak.UnpaidBreak
import com.solrolio.entity.workLog.WorkDayEntry

internal class UnpaidBreakClickLambda(
    private val viewHolder: TimelineViewHolder,
    private val entry: WorkDayEntry
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        entry.unpaidBreak?.let { viewHolder.onEditBreakClicked(entry) }
    }
}
