/*
 * Sends a company update request through the view model's repository and routes the outcome back.
 * A success passes the returned company and the hasTimeChanged flag to handleCompanyResponse, and
 * an error goes to handleError.
 */
package app.profile3

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateCompanyRequest

/**
 * Führt das Company-Update durch (gekapselt als Lambda).
 */
internal class CompanyUpdateAction(
    private val viewModel: CompanySettingsViewModel2,
    private val request: UpdateCompanyRequest,
    private val hasTimeChanged: Boolean
) {
    suspend operator fun invoke() {
        when (val result = viewModel.companyRepository.updateCompany(request)) {
            is DataSourceResult.Success -> {
                // This is null when the response carries no body, and it is passed on unchanged.
                val company = result.data?.data
                viewModel.handleCompanyResponse(company, hasTimeChanged)
            }

            is DataSourceResult.Error -> {
                viewModel.handleError(result.dataSourceError)
            }
        }
    }
}
