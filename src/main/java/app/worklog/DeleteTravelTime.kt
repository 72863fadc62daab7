/*
 * Sends a prebuilt DeleteTravelTimeRequest through deleteTravelTimeCoroutine, wrapped in the work
 * log repository's apiCall, then calls startLoading on success or passes the data source error to
 * handleError.
 */
package app.worklog

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.DeleteTravelTimeRequest
import app.sync2.deleteTravelTimeCoroutine

internal class DeleteTravelTime(
    private val viewModel: WorkLogViewModel,
    private val request: DeleteTravelTimeRequest
) {
    suspend operator fun invoke() {
        when (val response = viewModel.workLogRepository.apiCall { viewModel.workLogRepository.deleteTravelTimeCoroutine(request) }) {
            is DataSourceResult.Success -> viewModel.startLoading()
            is DataSourceResult.Error -> viewModel.handleError(response.dataSourceError)
        }
    }
}
