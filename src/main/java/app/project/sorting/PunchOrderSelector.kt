package app.project.sorting

import com.solrolio.entity.punch.PunchInData

/**
 * Orders a day's entries by their start time, the latest first.
 */
class PunchOrderSelector(private val sorter: PunchSorter) : Comparator<PunchInData> {
    override fun compare(o1: PunchInData, o2: PunchInData): Int {
        val time1 = sorter.dateTimeUtils.toMillis(o1.startDateTime ?: "")
        val time2 = sorter.dateTimeUtils.toMillis(o2.startDateTime ?: "")
        return compareValues(time2, time1)
    }
}
