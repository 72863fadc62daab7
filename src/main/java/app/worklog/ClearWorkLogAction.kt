/*
 * Publishes the first work log with the entry's date as the log to edit; if no log matches,
 * nothing is published.
 */
package app.worklog

import com.solrolio.entity.workLog.WorkDayEntry

class ClearWorkLogAction(
    private val viewModel: WorkLogViewModel,
    private val entry: WorkDayEntry
): Function0<Unit> {
    override fun invoke(): Unit {
        val match = viewModel.workLogs.firstOrNull { it.date == entry.date }
        if (match != null) {
            viewModel.workLogToEdit.value = match
        }
    }
}
