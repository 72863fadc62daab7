package app.profile.viewmodel

import analytics.AnalyticsEvent
import app.sync2.DeleteSiteLambda
import app.ui.signalAsync
import com.solrolio.datasource.core.DataSourceResult

suspend fun UserRoleViewModel.deleteCompany(){
    when (
        val response = companyRepository.apiCall(
            DeleteSiteLambda(companyRepository, null)
        )
    ) {
        is DataSourceResult.Success -> {
            // This is logged only after a successful deletion, so a failed call records no
            // analytics event.
            analyticsEngine.logEvent2(
                event = AnalyticsEvent.PROFILE_DELETED_COMPANY_EXECUTED
            )
            deleteEvent.signalAsync()
            hideLoading()
            navigateBack()
        }
        is DataSourceResult.Error -> handleError(response.dataSourceError)
    }
}
