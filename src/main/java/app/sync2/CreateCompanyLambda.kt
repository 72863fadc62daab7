/*
 * Posts a company-creation request to the auth API inside apiCall and returns a data-source
 * result.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.CreateCompanyRequest

suspend fun createCompanyLambda(repository: AuthRepository, request: CreateCompanyRequest) = repository.apiCall {
    repository.api.createCompany(request).toDataSourceResult()
}
