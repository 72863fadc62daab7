/*
 * Loads time-off reasons in the view model's coroutine scope and keeps those whose type matches
 * the entry's no-punch-in reason. The matches are posted as ReasonArgs in TIME_OFF mode for the
 * reason dialog.
 */
package app.worklog

import androidx.lifecycle.viewModelScope
import com.solrolio.entity.args.ReasonArgs
import com.solrolio.entity.workLog.WorkDayEmptyEntry
import com.solrolio.enums.ReasonDialogMode
import kotlinx.coroutines.launch

class TimeOffReasonLoadAction(
    private val viewModel: WorkLogViewModel,
    private val entry: WorkDayEmptyEntry
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.loadTimeOffReasons { list ->
                val matching = viewModel.selectReasonsByType(list, entry.noPunchInReason?.type)
                // postValue queues the value for observers; a null entry date is sent as an empty
                // string.
                viewModel.reasonRequest.postValue(
                    ReasonArgs(
                        mode = ReasonDialogMode.TIME_OFF,
                        date = entry.date.orEmpty(),
                        reasonList = matching
                    )
                )
            }
        }
    }
}
