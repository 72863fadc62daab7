/*
 * Fetches pay periods from the company repository, stores them on the view model, selects the
 * first one and posts its localized date range, then loads per-user data, starts loading, or
 * applies a null work log response. Errors of type NO_NETWORK are dropped without notice; every
 * other error goes to handleError.
 */
package app.worklog

import androidx.lifecycle.viewModelScope
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.response.PayPeriodsResponse
import com.solrolio.enums.ErrorType
import app.sync2.simpleCountLambda
import kotlinx.coroutines.launch

internal class LoadPayPeriods(private val viewModel: WorkLogViewModel) {

    suspend operator fun invoke() {
        when (val response = viewModel.companyRepository.apiCall { viewModel.companyRepository.simpleCountLambda() }) {
            is DataSourceResult.Success -> {
                // The result is unwrapped in two casts; a null at either level skips every step
                // below, including the refreshPending check.
                val baseResponse = response.data as BaseDataResponse<*>?
                val payPeriodsResponse = baseResponse?.data as PayPeriodsResponse?
                payPeriodsResponse?.let {
                    viewModel.payPeriodRangeList = it.payPeriods
                    // The first pay period is selected by default
                    viewModel.payPeriodRangeList.firstOrNull()?.let { range ->
                        range.isSelected = true
                        val startDate = viewModel.dateTimeUtils.toLocalizedDate(range.startDate)
                        val endDate = viewModel.dateTimeUtils.toLocalizedDate(range.endDate)
                        viewModel.selectedDateRange.postValue(Pair(startDate, endDate))
                        viewModel.loading.postValue(true)
                    }
                    // Exporting is turned on only when the stored company has a pay period set,
                    // however many periods came back.
                    viewModel.isExporting.postValue(viewModel.appPreferences.getCompany()?.payPeriod != null)
                    if (viewModel.payPeriodRangeList.isNotEmpty()) {
                        // The loader runs in a new coroutine that is not awaited, so rangeSelected
                        // below may run before the loader finishes.
                        if (viewModel.canViewAllWorkLogs) viewModel.viewModelScope.launch {
                            PayPeriodUsersLoader(viewModel).load()
                        } else viewModel.startLoading()
                    } else viewModel.applyWorkLogResponse(null)

                    if (viewModel.refreshPending) viewModel.rangeSelected()
                }
            }

            is DataSourceResult.Error -> {
                if (response.dataSourceError.errorType != ErrorType.NO_NETWORK)
                    viewModel.handleError(response.dataSourceError)
            }
        }
    }

}
