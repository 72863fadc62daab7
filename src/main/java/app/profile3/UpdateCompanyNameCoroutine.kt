/*
 * Builds a company update request that sets only the name and runs it in the view model's scope.
 */
package app.profile3

import androidx.lifecycle.viewModelScope
import com.solrolio.entity.request.UpdateCompanyRequest
import kotlinx.coroutines.launch

class UpdateCompanyNameCoroutine(
    private val viewModel: CompanyProfileViewModel,
    private val companyName: String
) {

    /**
     * Updates the company name, then emits a refresh signal.
     */
    operator fun invoke() = viewModel.viewModelScope.launch(QuietCoroutineExceptionHandler) {
        val request = UpdateCompanyRequest(name = companyName)
        viewModel.updateCompany(request)
        // The update result is not checked, so the signal is emitted whenever updateCompany
        // returns without throwing.
        viewModel.appEventBus.emitRefreshSignal()
    }
}
