/*
 * Starts a trial through the view model's subscription repository, then refreshes the company
 * subscription through the same view model. It keeps no state of its own and borrows the view
 * model's repositories, analytics and error handling.
 */
package app.onboarding2

import app.compat.PurchaseFlowEvent
import app.sync2.FetchLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.enums.ErrorType
import kotlinx.coroutines.delay

class StartTrialLambda(
    private val viewModel: OnboardingViewModel
) {
    suspend operator fun invoke() {
        val response = viewModel.subscriptionRepository.apiCall(FetchLambda(viewModel.subscriptionRepository))
        if (response is DataSourceResult.Success) {
            viewModel.analyticsEngine.logBranchIoEvent(PurchaseFlowEvent.START_TRIAL)
            // Waits 2000 ms before reloading the company, rather than reloading immediately after
            // the trial call returns.
            delay(2000)
            viewModel.refreshCompanySubscription()
        } else if (response is DataSourceResult.Error && response.dataSourceError.errorType == ErrorType.CONFLICT) {
            delay(2000)
            viewModel.refreshCompanySubscription()
        } else if (response is DataSourceResult.Error) {
            viewModel.handleError(response.dataSourceError)
        }
    }
}
