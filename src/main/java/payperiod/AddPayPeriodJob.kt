package payperiod

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.entity.response.CompanyResponse
import com.solrolio.enums.ProgressType
import app.alarm.TimeReminderScheduler

internal class AddPayPeriodJob(
    private val viewModel: PayPeriodViewModel,
    private val request: UpdateCompanyRequest
) {
    suspend operator fun invoke() {
        when (val dataSourceResult = viewModel.companyRepository.updateCompany(request)) {
            is DataSourceResult.Success -> {
                // A success without a CompanyResponse payload only hides loading; nothing is
                // stored and no navigation happens.
                val company = dataSourceResult.data?.data as? CompanyResponse ?: run {
                    viewModel.hideLoading()
                    return
                }

                // The company is stored first, so reminder rescheduling and the refresh signal run
                // after it is saved.
                viewModel.appPreferences.company = company.company

                viewModel.progressTracker.track(ProgressType.ADD_PAY_PERIOD)

                TimeReminderScheduler.rescheduleAll(viewModel.reminderSchedule)

                viewModel.appEventBus.emitRefreshSignal()
                viewModel.navigateBack()

                viewModel.hideLoading()
            }

            is DataSourceResult.Error -> {
                // This branch does not call hideLoading.
                viewModel.handleError(dataSourceResult.dataSourceError)
            }
        }
    }
}
