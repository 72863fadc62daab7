/*
 * Orders punches by clock-in time, converting each timestamp to milliseconds through the view
 * model's date utilities; a null clock-in time is passed as an empty string.
 */
package app.worklog

import com.solrolio.entity.punch.Punch

/**
 * Comparator for sorting Punch objects by clock-in time.
 */
class ClockInTimeComparator(private val viewModel: WorkLogViewModel) : Comparator<Punch> {
    override fun compare(punch1: Punch, punch2: Punch): Int {
        val time1 = viewModel.dateTimeUtils.toMillis(punch1.clockedInAt ?: "")
        val time2 = viewModel.dateTimeUtils.toMillis(punch2.clockedInAt ?: "")
        return compareValues(time1, time2)
    }
}
