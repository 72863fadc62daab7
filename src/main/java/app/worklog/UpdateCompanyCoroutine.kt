/*
 * Sends a company update and, on success, saves the returned company and completes the
 * ADD_PAY_PERIOD progress step with a sync. It then reschedules all time reminders, notifies that
 * the company changed and hides loading. A failed request goes to handleError.
 */
package app.worklog

import app.alarm.TimeReminderScheduler
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.enums.ProgressType
import com.solrolio.entity.response.CompanyResponse
import com.solrolio.entity.base.BaseDataResponse

class UpdateCompanyCoroutine(
    private val viewModel: WorkLogViewModel,
    private val request: UpdateCompanyRequest
) {
    suspend fun run() {
        when (val result = viewModel.companyRepository.updateCompany(request)) {
            is DataSourceResult.Success -> {
                // Both unwrapping steps are safe casts, so a body of any other shape gives null
                // rather than throwing.
                val response = (result.data as? BaseDataResponse<*>)?.data as? CompanyResponse
                // A null or unexpected body only hides loading; nothing is saved, synced or
                // signalled.
                if (response == null) {
                    viewModel.hideLoading()
                    return
                }
                // The company is saved before the progress, reminder and notification steps that
                // follow.
                viewModel.appPreferences.setCompany(response.company)
                viewModel.userCompanyUpdateHelper.completeProgressAndSync(ProgressType.ADD_PAY_PERIOD)
                TimeReminderScheduler.rescheduleAll(viewModel.timeReminderAlarmHelper)
                viewModel.appEventBus.notifyCompanyChanged()
                viewModel.hideLoading()
            }
            is DataSourceResult.Error -> {
                viewModel.handleError(result.dataSourceError)
            }
        }
    }
}
