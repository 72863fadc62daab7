/*
 * Converts a no-punch-in reason into a TimeOffReason and removes it from the given work log
 * through the view model.
 */
package app.worklog

import com.solrolio.entity.noPunchInReason.NoPunchInReason
import com.solrolio.entity.timeOffReason.TimeOffReason
import com.solrolio.entity.workLog.WorkLog

class NoPunchInReasonApplyAction(
    private val viewModel: WorkLogViewModel,
    private val noPunchInReason: NoPunchInReason
) : (WorkLog) -> Unit {
    override fun invoke(workLog: WorkLog) {
        // The title comes from the description, and a null type becomes an empty string.
        val timeOffReason = TimeOffReason(
            title = noPunchInReason.description,
            type = noPunchInReason.type.orEmpty()
        )
        viewModel.removeTimeOffReason(workLog, timeOffReason)
    }
}
