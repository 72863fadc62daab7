/*
 * Orders timeline entries ascending by date, compared as the long that toLongFromDigits yields.
 */
package app.pdf

import app.ui.toLongFromDigits
import com.solrolio.entity.workLog.TimelineEntry
import java.util.Comparator

class TimelineEntryDateComparator: Comparator<TimelineEntry> {
    override fun compare(o1: TimelineEntry, o2: TimelineEntry): Int =
        compareValues(o1.date.toLongFromDigits, o2.date.toLongFromDigits)
}
