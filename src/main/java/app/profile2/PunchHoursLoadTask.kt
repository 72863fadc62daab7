/*
 * Loads the hours punched in the current pay period and publishes them for display. It builds pay
 * periods from the company's creation date, next period start and pay period, and takes the first
 * one. It then asks punchRepository for that user's totals. On success it stores the elapsed
 * seconds and sets punchStatusText to a pair of styled H:M:S text and a percentage. Errors go to
 * handleError.
 */
package app.profile2

import app.core.DateTimeHelper
import app.sync2.UpdateUserLambda2
import app.ui.styledSuffix
import com.solrolio.datasource.core.DataSourceResult
import java.util.concurrent.TimeUnit

class PunchHoursLoadTask(
    private val viewModel: EmployeeViewModel
) {
    suspend operator fun invoke() {
        // A missing company or pay period ends the load with nothing shown.
        val company = viewModel.appPreferences.getCompany() ?: return
        val payPeriod = company.payPeriod ?: return
        val startDate = viewModel.dateTimeUtils.parseLocalDate(
            viewModel.appPreferences.getCompany()?.createdAt ?: ""
        )
        val nextPayPeriodStart = viewModel.dateTimeUtils.parseLocalDate(
            viewModel.appPreferences.getCompany()?.nextPayPeriodStart ?: ""
        )
        val currentPeriod = viewModel.payPeriodProvider.buildPayPeriods(
            startDate,
            nextPayPeriodStart,
            payPeriod
        ).firstOrNull() ?: return

        val userId = viewModel.userId ?: ""
        val start = currentPeriod.startDate
        val end = currentPeriod.endDate

        when (val result = viewModel.punchRepository.apiCall {
            UpdateUserLambda2(viewModel.punchRepository, userId, start, end)()
        }) {
            is DataSourceResult.Success -> {
                result.data?.let { response ->
                    viewModel.initialElapsedSeconds = response.totalHours
                    // totalHours is read as seconds, so 5400 becomes 5,400,000 ms before
                    // formatHms.
                    val elapsedMillis = TimeUnit.SECONDS.toMillis(viewModel.initialElapsedSeconds)
                    val initialHms = viewModel.dateTimeUtils.formatHms(elapsedMillis)
                    // Both values are converted to Double, so the ratio keeps its fraction.
                    val progressRatio = response.totalHours.toDouble() / response.scheduledHours.toDouble()
                    // Percent of scheduled hours, truncated: 3600 of 7200 gives 0.5 and then 50.
                    val initialColor = (progressRatio * 100).toInt()
                    val initialDisplayText = initialHms.styledSuffix()
                    viewModel.punchStatusText.value = initialDisplayText to initialColor
                }
            }

            is DataSourceResult.Error -> {
                viewModel.handleError(result.dataSourceError)
            }
        }
    }

}
