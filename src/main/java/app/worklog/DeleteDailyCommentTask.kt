package app.worklog

import app.sync2.FetchCompanyLambda
import com.solrolio.datasource.core.DataSourceResult

class DeleteDailyCommentTask(
    private val viewModel: WorkLogViewModel,
    private val commentId: String?
) {
    suspend fun run(): Unit {
        viewModel.showLoading()
        val result = viewModel.workLogRepository.apiCall {
            FetchCompanyLambda(viewModel.workLogRepository, commentId.orEmpty())()
        }
        when (result) {
            is DataSourceResult.Success -> {
                // On success only the first log whose comment has this id is cleared, then the day
                // items are rebuilt; loading is hidden either way.
                val match = viewModel.workLogs.firstOrNull {
                    it.dailyComment?.commentId == commentId
                }
                if (match != null) {
                    match.dailyComment = null
                    viewModel.buildWorkDayItems()
                }
                viewModel.hideLoading()
            }
            is DataSourceResult.Error -> {
                viewModel.handleError(result.dataSourceError)
            }
        }
    }
}
