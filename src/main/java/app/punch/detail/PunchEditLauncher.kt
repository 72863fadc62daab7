/*
 * Sends the punch's current clock-in and clock-out times and its project id as an edit request,
 * running in the view model's coroutine scope behind a loading indicator. A successful response
 * publishes the returned punch on mutablePunchEvents. A conflict publishes the overlapping punches
 * on overlapEvents, and any other error shows its message.
 */
package app.punch.detail

import androidx.lifecycle.viewModelScope
import app.sync2.EditPunchTimeLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.date.Date
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.request.EditPunchTimeRequest
import com.solrolio.entity.response.EditPunchResponse
import com.solrolio.enums.ErrorType
import kotlinx.coroutines.launch

class PunchEditLauncher(
    private val punch: Punch,
    private val viewModel: PunchDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.apply {
            viewModelScope.launch {
                showLoading()
                try {
                    val request = EditPunchTimeRequest(
                        punch.id,
                        Date(punch.clockedInAt, punch.clockedOutAt),
                        punch.project?.get_id()
                    )
                    when (val r = punchRepository.apiCall(EditPunchTimeLambda(punchRepository, request))) {
                        is DataSourceResult.Success -> {
                            r.data?.let { data ->
                                data.punch?.let {
                                    mutablePunchEvents.value = it
                                }
                            }
                        }
                        is DataSourceResult.Error -> {
                            // On a conflict, nothing is shown if the error body is not an
                            // EditPunchResponse or has no overlapped punches.
                            if (r.dataSourceError.errorType == ErrorType.CONFLICT) {
                                (r.dataSourceError.errorBody as? EditPunchResponse)?.let {
                                    it.overlappedPunches?.let { overlappedPunches ->
                                        overlapEvents.value = overlappedPunches.toTypedArray()
                                    }
                                }
                            } else {
                                showInternalErrorMessage(r.dataSourceError.message)
                            }
                        }
                    }
                } finally {
                    // This sits in finally, so the loading indicator is hidden after success,
                    // after an error result, and after an exception from the call or cancellation
                    // of the coroutine.
                    hideLoading()
                }
            }
        }
    }
}
