/*
 * Compares two punches by their parsed startDateTime for sorting. Both elements must be
 * PunchInData, or the casts throw ClassCastException.
 */
package app.timeclock

import com.solrolio.entity.punch.PunchInData
import util.ComparisonUtil
import java.util.Comparator

// Orders punches by start time, latest first
class PunchStartTimeComparator<T>(
    private val state: ClockInOutViewModel
) : Comparator<T> {

    override fun compare(left: T, right: T): Int {
        val second = right as PunchInData
        val first = left as PunchInData
        // right is passed first, so the result is the reverse of comparing left to right.
        return ComparisonUtil.compareValues(
            state.dateTimeUtils.parseDate(second.startDateTime.orEmpty()),
            state.dateTimeUtils.parseDate(first.startDateTime.orEmpty())
        )
    }
}
