/*
 * Turns a view click into the holder's delete-all-travel-time callback for the work day captured
 * at construction.
 */
package app.worklog2

import android.view.View
import com.solrolio.entity.workLog.WorkDayEntry

internal class DeleteAllTravelTimeLambda(
    private val viewHolder: TimelineViewHolder,
    private val entry: WorkDayEntry
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        viewHolder.onDeleteAllTravelTimeClicked(entry)
    }

}
