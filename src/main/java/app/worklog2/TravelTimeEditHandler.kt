/*
 * Click listener that forwards its travel-time entry to the TravelTimeViewHolder's onEditClicked
 * listener.
 */
package app.worklog2

import android.view.View
import com.solrolio.entity.workLog.TimelineEntry

class TravelTimeEditHandler(
    private val holder: TravelTimeViewHolder,
    private val entry: TimelineEntry.TravelTimeEntry
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        holder.onEditClicked.invoke(entry)
    }
}
