/*
 * Sends a company update that carries only the new pay period, launched in the view model's scope.
 */
package app.profile3

import androidx.lifecycle.viewModelScope
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.enums.PayPeriod
import kotlinx.coroutines.launch

class UpdatePayPeriodCoroutine(private val viewModel: CompanyProfileViewModel, private val payPeriod: PayPeriod) {
    operator fun invoke() = viewModel.viewModelScope.launch(QuietCoroutineExceptionHandler) {
        val request = UpdateCompanyRequest(payPeriod = payPeriod)
        // update the company then broadcast a refresh signal
        viewModel.updateCompany(request)
        // Runs only if updateCompany returns without throwing, since its result is not checked.
        viewModel.appEventBus.emitRefreshSignal()
    }
}
