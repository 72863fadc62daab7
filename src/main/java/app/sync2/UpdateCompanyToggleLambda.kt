package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.UpdateCompanyToggleRequest

class UpdateCompanyToggleLambda(
    private val owner: CompanyRepository,
    private val request: UpdateCompanyToggleRequest
) {
    /**
     * Each invoke resends the stored toggle request unchanged.
     */
    suspend operator fun invoke() =
        toDataSourceResult(owner.companyApi.updateFeatureToggle(request))
}
