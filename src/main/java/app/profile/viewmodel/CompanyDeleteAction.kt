/*
 * Runs the company repository call built around simpleSyncLambda. On success it logs the
 * deleted-company analytics event, signals deleteEvent, hides loading and navigates back. Any
 * error goes to handleError.
 */
package app.profile.viewmodel

import analytics.AnalyticsEvent
import app.sync2.simpleSyncLambda
import app.ui.signalAsync
import com.solrolio.datasource.core.DataSourceResult

suspend fun UserRoleViewModel.deleteCompany(){
    when (
        val response = companyRepository.apiCall(
            { companyRepository.simpleSyncLambda() }
        )
    ) {
        is DataSourceResult.Success -> {
            analyticsEngine.logEvent(
                event = AnalyticsEvent.PROFILE_DELETED_COMPANY_EXECUTED
            )
            deleteEvent.signalAsync()
            hideLoading()
            navigateBack()
        }
        is DataSourceResult.Error -> handleError(response.dataSourceError)
    }
}
