/*
 * Click listener that hands the work day entry to the holder's onExpandedBtnClicked listener.
 */
package app.worklog2

import android.view.View
import com.solrolio.entity.workLog.WorkDayEntry

class WorkDayEntryClickHandler(
    private val owner: TimelineViewHolder,
    private val entry: com.solrolio.entity.workLog.WorkDayEntry
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        owner.onExpandedBtnClicked.invoke(entry)
    }
}
