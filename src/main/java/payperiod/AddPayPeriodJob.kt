/*
 * Sends a company update through the given view model's repository and applies the outcome. On
 * success it stores the returned company, completes the add-pay-period progress step with a sync,
 * reschedules all time reminders, emits a refresh signal, navigates back and hides the loader. On
 * error it only passes the data source error to the view model's handleError.
 */
package payperiod

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.entity.response.CompanyResponse
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.enums.ProgressType
import app.alarm.TimeReminderScheduler
import com.solrolio.viewModel.payPeriod.SetupPayPeriodViewModel

class AddPayPeriodJob(
    private val viewModel: SetupPayPeriodViewModel,
    private val request: UpdateCompanyRequest
) {
    suspend operator fun invoke() {
        when (val dataSourceResult = viewModel.companyRepository.updateCompany(request)) {
            is DataSourceResult.Success -> {
                // If the success payload is not a BaseDataResponse wrapping a CompanyResponse, the
                // loader is hidden and the job returns before saving, syncing or navigating.
                val company = (dataSourceResult.data as? BaseDataResponse<*>)?.data as? CompanyResponse ?: run {
                    viewModel.hideLoading()
                    return
                }

                viewModel.appPreferences.setCompany(company.company)

                viewModel.userCompanyUpdateHelper.completeProgressAndSync(ProgressType.ADD_PAY_PERIOD)

                TimeReminderScheduler.rescheduleAll(viewModel.timeReminderAlarmHelper)

                viewModel.appEventBus.emitRefreshSignal()
                viewModel.navigateBack()

                viewModel.hideLoading()
            }

            is DataSourceResult.Error -> {
                viewModel.handleError(dataSourceResult.dataSourceError)
            }
        }
    }
}
