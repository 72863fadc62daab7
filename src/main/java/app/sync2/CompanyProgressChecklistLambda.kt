/*
 * Wraps one company-API call that fetches the progress checklist for the given request as a
 * suspending no-argument function, so callers invoke it and receive a DataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.progress.CompanyProgress
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.request.CompanyProgressChecklistRequest

class CompanyProgressChecklistLambda(
    private val owner: CompanyRepository,
    private val request: CompanyProgressChecklistRequest
) : suspend () -> DataSourceResult<BaseDataResponse<List<CompanyProgress>>> {
    override suspend fun invoke() =
        owner.companyApi.getProgressChecklist(request).toDataSourceResult()
}
