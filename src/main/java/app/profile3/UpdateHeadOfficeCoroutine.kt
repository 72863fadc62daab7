/*
 * Saves a head office project through the project repository behind a loading indicator; on
 * success it stores the returned project as the company's head office and reloads the profile
 * items.
 */
package app.profile3

import androidx.lifecycle.viewModelScope
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateProjectRequest
import kotlinx.coroutines.launch

class UpdateHeadOfficeCoroutine(
    private val viewModel: CompanyProfileViewModel,
    private val projectRequest: UpdateProjectRequest
) {
    operator fun invoke() = viewModel.viewModelScope.launch(QuietCoroutineExceptionHandler) {
        viewModel.showLoading()
        when (val result = viewModel.projectRepository.updateProject(projectRequest)) {
            is DataSourceResult.Success -> {
                viewModel.hideLoading()
                result.data?.let { project ->
                    viewModel.appPreferences.company = viewModel.appPreferences.company?.apply {
                        headOffice = project.project.toHeadOffice()
                    }
                    viewModel.loadProfileItems()
                }
            }
            is DataSourceResult.Error -> viewModel.handleError(result.dataSourceError)
        }
    }
}
