/*
 * Opens the daily comment reason dialog for one entry. On the view model's scope it loads time-off
 * reasons, then publishes dialog arguments built from the entry's date and the reasons selected by
 * the entry's comment type.
 */
package app.worklog

import androidx.lifecycle.viewModelScope
import com.solrolio.entity.args.ReasonArgs
import com.solrolio.entity.workLog.WorkDayEntry
import com.solrolio.enums.ReasonDialogMode
import kotlinx.coroutines.launch

class OpenDailyCommentAction(
    private val viewModel: WorkLogViewModel,
    private val entry: WorkDayEntry
): Function0<Unit> {
    override fun invoke(): Unit {
        viewModel.viewModelScope.launch {
            viewModel.loadTimeOffReasons { reasons ->
                val currentReason = entry.dailyComment?.type
                val selected =
                    viewModel.selectReasonsByType(reasons, currentReason)
                val toPass = ReasonArgs(
                    ReasonDialogMode.DAILY_COMMENT,
                    entry.date,
                    selected
                )
                viewModel.reasonRequest.value = toPass
            }
        }
    }
}
