/*
 * Tells DiffUtil how to match and compare the rows of an expandable work log list: days with
 * timeline entries and days without punches. Both kinds are matched by date, but only within the
 * same kind, so a day that gains its first punch is replaced rather than updated. Content equality
 * first checks the day's summary fields and expansion state, then walks the timeline entries
 * pairwise.
 */
package app.worklog.diff

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.base.BaseExpandableItem
import com.solrolio.entity.workLog.TimelineEntry
import com.solrolio.entity.workLog.WorkDayEmptyEntry
import com.solrolio.entity.workLog.WorkDayEntry

class WorkLogDiffCallback : DiffUtil.ItemCallback<BaseExpandableItem>() {

    override fun areItemsTheSame(oldItem: BaseExpandableItem, newItem: BaseExpandableItem): Boolean {
        if (oldItem is WorkDayEntry && newItem is WorkDayEntry)
            return oldItem.date == newItem.date
        else if (oldItem is WorkDayEmptyEntry && newItem is WorkDayEmptyEntry)
            return oldItem.date == newItem.date
        return false
    }

    override fun areContentsTheSame(
        oldItem: BaseExpandableItem, newItem: BaseExpandableItem
    ): Boolean {

        if (oldItem is WorkDayEntry && newItem is WorkDayEntry) {
            // Comparing list sizes first is required because zip below stops at the shorter list;
            // without this check, an entry appended to the new list would go unnoticed.
            if (
              (oldItem.timelineEntryList.size != newItem.timelineEntryList.size) ||
                (oldItem.unpaidBreak != newItem.unpaidBreak) ||
                (oldItem.unpaidBreak?.unpaidBreakSec != newItem.unpaidBreak?.unpaidBreakSec) ||
                (oldItem.dailyTotal != newItem.dailyTotal) ||
                (oldItem.dailyTotal != newItem.dailyTotal) ||
                (oldItem.dailyTravelTime != newItem.dailyTravelTime) ||
                (oldItem.dailyComment?.commentId != newItem.dailyComment?.commentId) ||
                (oldItem.dailyComment?.comment != newItem.dailyComment?.comment) ||
                (oldItem.isExpanded != newItem.isExpanded)
            ) return false

            // Entries are compared by position, so old entry 2 is checked only against new entry
            // 2. Punches are compared here only by previous project id, so a changed clock-in time
            // alone leaves the day equal.
            oldItem.timelineEntryList.zip(newItem.timelineEntryList).forEach { (oldEntry, newEntry) ->
                val isContentSame = when {
                    oldEntry is TimelineEntry.PunchEntry && newEntry is TimelineEntry.PunchEntry ->
                        oldEntry.punch.previousProject?.id == newEntry.punch.previousProject?.id

                    oldEntry is TimelineEntry.TravelTimeEntry && newEntry is TimelineEntry.TravelTimeEntry ->
                        oldEntry.travelTime.project?._id == newEntry.travelTime.project?._id &&
                                oldEntry.travelTime.duration == newEntry.travelTime.duration &&
                                oldEntry.travelTime.prevPunchId == newEntry.travelTime.prevPunchId &&
                                oldEntry.travelTime.currPunchId == newEntry.travelTime.currPunchId

                    else -> !(oldEntry is TimelineEntry.PunchEntry && newEntry is TimelineEntry.TravelTimeEntry ||
                            oldEntry is TimelineEntry.TravelTimeEntry && newEntry is TimelineEntry.PunchEntry)
                }
                // The else branch fails a punch paired with a travel entry and passes any other
                // pair. The first failing pair ends the check with false.
                if (!isContentSame) return false
            }
            return true
        } else if (oldItem is WorkDayEmptyEntry && newItem is WorkDayEmptyEntry) {
            // Empty days compare the reason, its description and the expansion state.
            return (oldItem.noPunchInReason == newItem.noPunchInReason) &&
                    (oldItem.noPunchInReason?.description == newItem.noPunchInReason?.description) &&
                    (oldItem.isExpanded == newItem.isExpanded)
        }
        return false
    }
}
