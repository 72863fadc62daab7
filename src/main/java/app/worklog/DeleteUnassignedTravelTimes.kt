/*
 * Collects the work log's travel times whose assignedTravelTime is UNASSIGNED and, if there are
 * any, shows loading and deletes them all in one request for the work log's date; the outcome goes
 * to startLoading or handleError.
 */
package app.worklog

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.DeleteTravelTimeRequest
import com.solrolio.entity.travelTime.TravelTime
import com.solrolio.entity.workLog.WorkLog
import com.solrolio.enums.traveltime.TravelTimeAllocationType
import app.sync2.deleteTravelTimeCoroutine

internal class DeleteUnassignedTravelTimes(
    private val workLog: WorkLog,
    private val viewModel: WorkLogViewModel
) {
    suspend operator fun invoke() {
        val travelTimeList: List<TravelTime>? =
            workLog.travelTimeTimeline?.filter { it.assignedTravelTime == TravelTimeAllocationType.UNASSIGNED }

        // A null timeline or no unassigned entries returns before showLoading, so no loading state
        // is shown and no request is sent.
        if (travelTimeList.isNullOrEmpty()) return

        viewModel.showLoading()

        val request = DeleteTravelTimeRequest(date = workLog.date.orEmpty(), travelTimeList = travelTimeList)
        when (val response = viewModel.workLogRepository.apiCall { viewModel.workLogRepository.deleteTravelTimeCoroutine(request) }) {
            is DataSourceResult.Success -> viewModel.startLoading()
            is DataSourceResult.Error -> viewModel.handleError(response.dataSourceError)
        }
    }
}
