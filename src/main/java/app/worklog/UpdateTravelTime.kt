/*
 * Sends the given UpdateTravelTimeRequest straight to workLogApi.updateTravelTime and converts the
 * reply with toDataSourceResult inside apiCall, then calls startLoading on success or handleError
 * with the error.
 */
package app.worklog

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateTravelTimeRequest
import app.api.toDataSourceResult

internal class UpdateTravelTime(
    private val viewModel: WorkLogViewModel,
    private val request: UpdateTravelTimeRequest
) {
    suspend operator fun invoke() {
        when (val response = viewModel.workLogRepository.apiCall { viewModel.workLogRepository.workLogApi.updateTravelTime(request).toDataSourceResult() }) {
            is DataSourceResult.Success -> viewModel.startLoading()
            is DataSourceResult.Error -> viewModel.handleError(response.dataSourceError)
        }
    }
}
