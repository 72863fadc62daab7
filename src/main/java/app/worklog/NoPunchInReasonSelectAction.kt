/*
 * Finds the work log for the reason's date through withWorkLogForDate and hands it to
 * NoPunchInReasonApplyAction.
 */
package app.worklog

import com.solrolio.entity.noPunchInReason.NoPunchInReason

class NoPunchInReasonSelectAction(
    private val viewModel: WorkLogViewModel,
    private val noPunchInReason: NoPunchInReason
) : () -> Unit {
    override fun invoke() {
        viewModel.withWorkLogForDate(
            date = noPunchInReason.date,
            action = NoPunchInReasonApplyAction(viewModel, noPunchInReason)
        )
    }
}
