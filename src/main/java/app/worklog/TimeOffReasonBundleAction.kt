/*
 * Reads a date-and-reason pair from a Bundle. When the pair is present, it finds that date's work
 * log and removes the reason through TimeOffReasonApplyAction.
 */
package app.worklog

import android.os.Bundle
import app.ui.getExtraIfExist
import com.solrolio.entity.timeOffReason.TimeOffReason

class TimeOffReasonBundleAction(
    private val bundle: Bundle,
    private val viewModel: WorkLogViewModel
) : () -> Unit {
    override fun invoke() {
        // If the key is absent, the block does not run; content.first is the date string.
        bundle.getExtraIfExist<Pair<String, TimeOffReason>>(KEY_TIME_OFF_REASON) { content ->
            viewModel.withWorkLogForDate(content.first, TimeOffReasonApplyAction(viewModel, content.second))
        }
    }

    private companion object {
        const val KEY_TIME_OFF_REASON = "key.time.off.reason"
    }
}
