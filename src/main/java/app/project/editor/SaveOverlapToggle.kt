/*
 * Sets the company toggle isProjectsOverlapAllowed to true through the company repository. On
 * success, it stores the returned company and continues through onContinueClicked.
 */
package app.project.editor

import app.sync2.UpdateCompanyToggleLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateCompanyToggleRequest

suspend fun AddProjectViewModel.saveOverlapToggle() {
    val updateCompanyToggleRequest = UpdateCompanyToggleRequest(true, "isProjectsOverlapAllowed")
    val useCase2 = UpdateCompanyToggleLambda(companyRepository, updateCompanyToggleRequest)
    when (val result = companyRepository.apiCall(useCase2)) {
        is DataSourceResult.Success -> {
            val response = result.data
            if (response != null) {
                appPreferences.setCompany(response.company)
                onContinueClicked()
            }
            // hideLoading runs on any success, even when the response is null, and a null response
            // skips saving and continuing.
            hideLoading()
        }
        is DataSourceResult.Error -> handleError(result.dataSourceError)
        else -> {}
    }
}
