/*
 * Sends the update-company request through the company API when invoked. Implementing the suspend
 * function type lets it be passed wherever a suspending supplier of this result type is expected.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.CompanyResponse
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.request.UpdateCompanyRequest

class UpdateCompanyLambda(
    private val owner: CompanyRepository,
    private val request: UpdateCompanyRequest
) : suspend () -> DataSourceResult<BaseDataResponse<CompanyResponse>> {
    override suspend fun invoke() = owner.companyApi.updateCompany(request).toDataSourceResult()
}
