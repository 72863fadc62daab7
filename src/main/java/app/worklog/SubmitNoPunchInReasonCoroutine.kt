/*
 * Records a time-off reason for a day without punches. It updates the existing reason by its ID
 * when the log has one, and otherwise creates one under workLogId for the log's date and timezone.
 * On success, the cached log with the same date is collapsed and given the returned reason, the
 * day items are rebuilt and loading is hidden; on error, the failure goes to the view model's
 * handler.
 */
package app.worklog

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.NoPunchInReasonRequest
import com.solrolio.entity.timeOffReason.TimeOffReason
import com.solrolio.entity.workLog.WorkLog

class SubmitNoPunchInReasonCoroutine(
    private val viewModel: WorkLogViewModel,
    private val timeOffReason: TimeOffReason,
    private val workLog: WorkLog,
    private val workLogId: String?,
) {
    suspend fun submit() {
        val result = if (workLog.noPunchInReason != null) {
            val noPunchInReasonRequest = NoPunchInReasonRequest(
                description = timeOffReason.title,
                type = timeOffReason.type
            )
            viewModel.workLogRepository.updateNoPunchInReason(
                noPunchInReason = workLog.noPunchInReason?.id ?: "",
                noPunchInReasonRequest
            )
        } else {
            // Date and timezone are sent only on create, because an update changes just the
            // description and type.
            val noPunchInReasonRequest = NoPunchInReasonRequest(
                date = workLog.date ?: "",
                timezone = workLog.timezone ?: "",
                description = timeOffReason.title,
                type = timeOffReason.type
            )
            viewModel.workLogRepository.createNoPunchInReason(workLogId, noPunchInReasonRequest)
        }
        if (result is DataSourceResult.Success) {
            val noPunchInReason = result.data?.reason
            val log = viewModel.workLogs.firstOrNull { it.date == workLog.date }
            if (log != null) {
                log.isExpanded = false
                log.noPunchInReason = noPunchInReason
            }
            viewModel.buildWorkDayItems()
            viewModel.hideLoading()
        } else if (result is DataSourceResult.Error) {
            viewModel.handleError(result.dataSourceError)
        }
    }
}
