/*
 * Fetches employees from the integration API with the given flag, converting the response.
 */
package app.sync2

import app.api.toDataSourceResult

class GetSyncStatusLambda(
    val repository: SyncRepository2,
    val flag: Boolean
) {
    suspend operator fun invoke() =
        repository.integrationApi.getQuickBooksEmployees(flag).toDataSourceResult()
}
