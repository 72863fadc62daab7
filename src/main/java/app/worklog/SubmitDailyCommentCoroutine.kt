/*
 * Saves a time-off reason as the daily comment for one work-log day. It creates the comment when
 * the log has none and otherwise updates it by its comment ID. On success, the returned comment is
 * copied onto the view model's cached log with the same date, the day items are rebuilt and
 * loading is hidden; on error, the failure goes to the view model's handler.
 */
package app.worklog

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.DailyCommentRequest
import com.solrolio.entity.timeOffReason.TimeOffReason
import com.solrolio.entity.workLog.WorkLog

class SubmitDailyCommentCoroutine(
    private val viewModel: WorkLogViewModel,
    private val timeOffReason: TimeOffReason,
    private val workLog: WorkLog,
    private val commentText: String?,
) {
    suspend fun submit() {
        val result = if (workLog.dailyComment == null) {
            viewModel.workLogRepository.createDailyComment(
                DailyCommentRequest(
                    date = workLog.date ?: "",
                    comment = timeOffReason.title,
                    userId = commentText,
                    type = timeOffReason.type
                )
            )
        } else {
            viewModel.workLogRepository.updateDailyComment(
                id = workLog.dailyComment?.commentId ?: "",
                DailyCommentRequest(
                    date = workLog.date ?: "",
                    comment = timeOffReason.title,
                    type = timeOffReason.type
                )
            )
        }
        if (result is DataSourceResult.Success) {
            val dailyComment = result.data?.dailyComment
            // Matching is by date rather than by reference, so the cached entry is updated even
            // when workLog is a different instance.
            val log = viewModel.workLogs.firstOrNull { it.date == workLog.date }
            log?.dailyComment = dailyComment
            viewModel.buildWorkDayItems()
            viewModel.hideLoading()
        } else if (result is DataSourceResult.Error) {
            viewModel.handleError(result.dataSourceError)
        }
    }
}
