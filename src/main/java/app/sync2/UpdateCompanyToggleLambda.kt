/*
 * Sends a feature-toggle update through the company API and yields
 * DataSourceResult<CompanyResponse>, unlike UpdateCompanyLambda, whose result is wrapped in
 * BaseDataResponse.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.CompanyResponse
import com.solrolio.entity.request.UpdateCompanyToggleRequest

class UpdateCompanyToggleLambda(
    private val owner: CompanyRepository,
    private val request: UpdateCompanyToggleRequest
) : suspend () -> DataSourceResult<CompanyResponse> {
    override suspend fun invoke() =
        owner.companyApi.updateFeatureToggle(request).toDataSourceResult()
}
