/*
 * Posts a SyncRequest to the integration API's project-base sync call and returns the converted
 * response.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.SyncRequest

class PullSyncLambda(
    val repository: SyncRepository2,
    val request: SyncRequest
) {
    suspend operator fun invoke() =
        repository.integrationApi.syncCompanyCamProjectBase(request).toDataSourceResult()
}
