/*
 * Loads the worklogs for whichever pay period is flagged selected and hands the result to the view
 * model. It reads the selected range and current user from the view model, calls the repository,
 * and sends success to applyWorkLogResponse and errors to handleError.
 */
package app.worklog

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.WorkLogResponse

/** Fetches all worklogs for the currently-selected pay period and pushes them into [viewModel]. */
internal class PayPeriodLoader(
    private val viewModel: WorkLogViewModel,
    private val reload: Boolean
) {
    suspend fun load() {
        // On a reload, hasWorkLogs is cleared before the fetch starts.
        if (reload) viewModel.hasWorkLogs.value = false
        val payPeriod = viewModel.payPeriodRangeList.firstOrNull { it.isSelected }
        // With no period selected, no fetch happens and the view model receives a null response.
        if (payPeriod == null) {
            viewModel.applyWorkLogResponse(null)
            return
        }
        val userId = viewModel.currentUser?.id ?: ""
        val responseData = viewModel.workLogRepository.fetchFiltered(
                userId,
                payPeriod.startDate,
                payPeriod.endDate,
                isForPdf = null
            )
        when (responseData) {
            is DataSourceResult.Success -> viewModel.applyWorkLogResponse(responseData.data as WorkLogResponse)
            is DataSourceResult.Error -> viewModel.handleError(responseData.dataSourceError)
        }
    }
}
