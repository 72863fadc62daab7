/*
 * Sends the selected user ids as a sync request while loading is shown, then passes a successful
 * response to applySyncResponse and an error to handleError.
 */
package app.integration

import app.sync2.SyncStatusLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.SyncRequest

suspend fun QuickBooksUserViewModel.syncRequestCoroutine() {
    showLoading()
    val payload =
        SyncRequest(qbUserIds = selectedUserIds.toList())
    when (val result = integrationRepository.apiCall { SyncStatusLambda(integrationRepository, payload)() }) {
        is DataSourceResult.Success -> {
            // A success with null data skips applySyncResponse, so its hideLoading call is never
            // reached.
            result.data?.let { response ->
                applySyncResponse(response)
            }
        }

        is DataSourceResult.Error -> handleError(result.dataSourceError)
    }
}
