/*
 * Forwards a travel-time entry from the nested timeline list to the holder's travel-time edit
 * callback.
 */
package app.worklog2

import com.solrolio.entity.workLog.TimelineEntry

internal class TravelTimeEditLambda(private val viewHolder: TimelineViewHolder) :
        Function1<TimelineEntry.TravelTimeEntry, Unit> {
    override fun invoke(p1: TimelineEntry.TravelTimeEntry) {
        viewHolder.onTravelTimeEditClicked(p1)
    }
}
