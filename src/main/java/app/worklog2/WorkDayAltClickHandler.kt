/*
 * Click listener that sends the whole work day entry to the holder's onDailyCommentClicked
 * listener.
 */
package app.worklog2

import android.view.View
import com.solrolio.entity.workLog.WorkDayEntry

class WorkDayAltClickHandler(
    private val owner: TimelineViewHolder,
    private val entry: WorkDayEntry
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        owner.onDailyCommentClicked.invoke(entry)
    }
}
