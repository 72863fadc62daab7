/*
 * Sends a logout request to the auth API inside apiCall and returns a data-source result.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.LogoutRequest

suspend fun logoutLambda2(repository: AuthRepository, request: LogoutRequest) = repository.apiCall {
    repository.api.logout(request).toDataSourceResult()
}
