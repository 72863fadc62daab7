/*
 * Sends the request to switch project overlap on for a CompanySettingsViewModel when invoked,
 * matching launchRequest's parameter type. It shows the model's loading state, then calls the
 * model's company repository inside the model's viewModelScope. On success it stores the returned
 * company in the model's preferences.
 */
package app.profile3

import androidx.lifecycle.viewModelScope
import app.sync2.UpdateCompanyToggleLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateCompanyToggleRequest
import kotlinx.coroutines.launch

class OverlapToggleLambda(private val viewModel: CompanySettingsViewModel): () -> Unit {

    override fun invoke() {
        viewModel.showLoading()
        viewModel.viewModelScope.launch {
            val toggleValue = UpdateCompanyToggleRequest(true, "isProjectsOverlapAllowed")
            when (val res = viewModel.companyRepository.apiCall(UpdateCompanyToggleLambda(viewModel.companyRepository, toggleValue))) {
                is DataSourceResult.Error -> viewModel.handleError(res.dataSourceError)
                is DataSourceResult.Success -> {
                    // A null body or a null company leaves the stored company unchanged.
                    res.data?.company?.let {
                        viewModel.appPreferences.company = it
                    }
                    viewModel.hideLoading()
                }
            }
        }
    }
}
