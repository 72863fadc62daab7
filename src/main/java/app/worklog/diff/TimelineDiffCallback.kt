/*
 * Tells RecyclerView's DiffUtil how to match and compare timeline rows, which are either punch
 * entries or travel-time entries. Punches are matched by id and travel times by the previous
 * punch's time. Rows of different kinds never match, so a change of kind shows as a removal plus
 * an insertion.
 */
package app.worklog.diff

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.workLog.TimelineEntry

class TimelineDiffCallback :
    DiffUtil.ItemCallback<TimelineEntry>() {

    override fun areItemsTheSame(oldItem: TimelineEntry, newItem: TimelineEntry): Boolean {

        if (oldItem is TimelineEntry.PunchEntry && newItem is TimelineEntry.PunchEntry) {
            return oldItem.punch.id == newItem.punch.id
        } else if (oldItem is TimelineEntry.TravelTimeEntry && newItem is TimelineEntry.TravelTimeEntry) {
            // Travel entries are matched without an id of their own, so two entries with equal
            // prevPunchTime count as the same row even if their other fields differ.
            return oldItem.travelTime.prevPunchTime == newItem.travelTime.prevPunchTime
        }
        return false
    }

    override fun areContentsTheSame(oldItem: TimelineEntry, newItem: TimelineEntry): Boolean {

        if (oldItem is TimelineEntry.PunchEntry && newItem is TimelineEntry.PunchEntry) {
            // Only these fields are compared, so a change anywhere else on the punch does not
            // rebind the row. Projects are compared by id, so two null projects count as equal.
            return (oldItem.punch.clockedInAt == newItem.punch.clockedInAt) &&
                    (oldItem.punch.clockedOutAt == newItem.punch.clockedOutAt) &&
                    (oldItem.punch.clockedInLocation == newItem.punch.clockedInLocation) &&
                    (oldItem.punch.clockedOutLocation == newItem.punch.clockedOutLocation) &&
                    (oldItem.punch.isEdited == newItem.punch.isEdited) &&
                    (oldItem.punch.previousProject?.id == newItem.punch.previousProject?.id)
        } else if (oldItem is TimelineEntry.TravelTimeEntry && newItem is TimelineEntry.TravelTimeEntry) {
            return oldItem.travelTime.prevPunchId == newItem.travelTime.prevPunchId &&
                    oldItem.travelTime.currPunchId == newItem.travelTime.currPunchId &&
                    oldItem.travelTime.duration == newItem.travelTime.duration &&
                    oldItem.travelTime.userId == newItem.travelTime.userId &&
                    oldItem.travelTime.project?._id == newItem.travelTime.project?._id
        }
        // Mixed or unrecognised pairs report changed contents, matching areItemsTheSame, which
        // never pairs them.
        return false
    }
}
