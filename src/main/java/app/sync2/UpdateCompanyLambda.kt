package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.UpdateCompanyRequest

class UpdateCompanyLambda(
    private val owner: CompanyRepository,
    private val request: UpdateCompanyRequest
) {
    /**
     * Suspends, so invoke must run inside a coroutine; the stored request is reused.
     */
    suspend operator fun invoke() = toDataSourceResult(owner.companyApi.updateCompany(request))
}
