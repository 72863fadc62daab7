/*
 * Work-log callback that removes the stored reason. TimeOffReasonBundleAction passes it to
 * withWorkLogForDate.
 */
package app.worklog

import com.solrolio.entity.timeOffReason.TimeOffReason
import com.solrolio.entity.workLog.WorkLog

class TimeOffReasonApplyAction(
    private val viewModel: WorkLogViewModel,
    private val reason: TimeOffReason
) : (WorkLog) -> Unit {
    override fun invoke(workLog: WorkLog) {
        viewModel.removeTimeOffReason(workLog, reason)
    }
}
