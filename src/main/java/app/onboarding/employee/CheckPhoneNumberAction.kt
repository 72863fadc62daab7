/*
 * Checks the phone number from the view model's register request with the auth repository. On
 * success the result data goes to onCheckContactInfoResult, and on failure the data source error
 * goes to handleError.
 */
package app.onboarding.employee

import app.sync2.checkPhoneNumberLambda2
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.phoneNumber.CheckPhoneNumberRequest

class CheckPhoneNumberAction(private val viewModel: EmployeeOnboardingViewModel) {

    /**
     * Suspends until the check finishes; the outcome reaches the view model through callbacks, not
     * through a return value.
     */
    suspend operator fun invoke() {
        val request = CheckPhoneNumberRequest(
            viewModel.getRegisterRequest().phone
        )
        when (val result = checkPhoneNumberLambda2(viewModel.authRepository, request)) {
            is DataSourceResult.Success -> {
                viewModel.onCheckContactInfoResult(result.data)
            }

            is DataSourceResult.Error -> {
                viewModel.handleError(result.dataSourceError)
            }
        }
    }
}
