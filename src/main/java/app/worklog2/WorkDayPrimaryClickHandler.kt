/*
 * Click listener with the same effect as WorkDayAltClickHandler: it passes the work day entry to
 * onDailyCommentClicked.
 */
package app.worklog2

import android.view.View
import com.solrolio.entity.workLog.WorkDayEntry

class WorkDayPrimaryClickHandler(
    private val owner: TimelineViewHolder,
    private val entry: WorkDayEntry
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        owner.onDailyCommentClicked.invoke(entry)
    }
}
