/*
 * Builds a window covering the whole calendar year and requests the current user's punch hours
 * over it. The response's paid total is stored in the view model, network-loss errors are dropped
 * and other errors are reported.
 */
package app.worklog

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.PunchHoursResponse
import com.solrolio.enums.ErrorType
import java.time.LocalDate
import app.sync2.UpdateUserLambda2

/** Loads the current user's punch hours for the current calendar year. */
internal class PunchHoursLoader(
    private val viewModel: WorkLogViewModel,
) {
    suspend fun load() {
        val startDate = viewModel.dateTimeUtils.formatLocalDateTime(
            LocalDate.now().withDayOfYear(1).atTime(0, 1),
        ).orEmpty()
        // The window ends on the last day of this year at 23:59, for example day 366 in a leap
        // year, and starts at 00:01 on January 1.
        val endDate = viewModel.dateTimeUtils.formatLocalDateTime(
            LocalDate.now().withDayOfYear(1).let { date ->
                LocalDate.now().withDayOfYear(date.lengthOfYear())
            }.atTime(23, 59),
        ).orEmpty()
        val result = viewModel.punchRepository.apiCall {
            UpdateUserLambda2(viewModel.punchRepository, viewModel.currentUser?.id.orEmpty(), startDate, endDate)()
        }

        when (result) {
            is DataSourceResult.Success -> {
                (result.data as PunchHoursResponse?)?.let {
                    viewModel.totalPayPeriodHours.value = it.totalAmountPaid
                }
            }
            is DataSourceResult.Error -> {
                // A missing network is not reported, so the previously stored total stays in
                // place.
                if (result.dataSourceError.errorType != ErrorType.NO_NETWORK) {
                    viewModel.handleError(result.dataSourceError)
                }
            }
        }
    }
}
