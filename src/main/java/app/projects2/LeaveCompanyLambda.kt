/*
 * Calls the repository's deleteProject with the company id. When that succeeds with a response
 * body, it removes that id from the list and clears the saved company's head office.
 */
package app.projects2

import androidx.lifecycle.viewModelScope
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.MessageResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LeaveCompanyLambda(
    private val viewModel: ProjectsViewModel,
    private val companyId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val dataSourceResult = this.viewModel.projectRepository.deleteProject(this.companyId)) {
            is DataSourceResult.Success -> {
                if (dataSourceResult.data as MessageResponse? != null) {
                    // This runs in its own coroutine on viewModelScope, so the preference update
                    // below does not wait for the removal.
                    viewModel.viewModelScope.launch { viewModel.removeProject(companyId) }
                    val company = this.viewModel.appPreferences.company
                    // If no company is stored, null is passed to setCompany as it is.
                    company?.headOffice = null
                    this.viewModel.appPreferences.setCompany(company)
                }
                // Loading is hidden on every success, even when the response data is null.
                this.viewModel.hideLoading()
            }
            is DataSourceResult.Error -> this.viewModel.handleError(dataSourceResult.dataSourceError)
        }
    }

}
