package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.CompanyProgressChecklistRequest

class CompanyProgressChecklistLambda(
    private val owner: CompanyRepository,
    private val request: CompanyProgressChecklistRequest
) {
    /**
     * The same stored request drives the lookup on every invoke.
     */
    suspend operator fun invoke() =
        toDataSourceResult(owner.companyApi.getProgressChecklist(request))
}
