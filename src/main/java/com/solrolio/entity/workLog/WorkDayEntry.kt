/*
 * Models one day of work: totals, travel time, unpaid break, comment and timeline entries. The
 * "other" flag reads the daily comment's type. shallowCopy returns an entry with its own copied
 * break and timeline list.
 */
package com.solrolio.entity.workLog

import com.solrolio.entity.base.BaseExpandableItem
import com.solrolio.entity.dailyComment.DailyComment
import com.solrolio.entity.unpaidBreak.UnpaidBreak

data class WorkDayEntry(
    val date: String,
    val dailyTotal: Long? = null,
    val dailyWorked: Long? = null,
    val dailyTravelTime: Long? = null,
    val unpaidBreak: UnpaidBreak? = null,
    val dailyComment: DailyComment? = null,
    val timelineEntryList: List<TimelineEntry>,
    val isWorkingDay: Boolean = false
) : BaseExpandableItem() {

    val isOtherNoPunchInReason: Boolean
        get() = dailyComment?.type == "other"

    fun shallowCopy(): WorkDayEntry {
        return copy(
            unpaidBreak = unpaidBreak?.copy(),
            timelineEntryList = timelineEntryList.map { it.shallowCopy() }
        ).also {
            // copy() sets only primary-constructor properties, so the inherited expanded state
            // would fall back to its default unless copied here by hand.
            it.isExpanded = this.isExpanded
        }
    }
}
