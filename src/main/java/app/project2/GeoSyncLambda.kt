/*
 * Calls owner.geoRepository.syncApi with a PunchSyncLambda built on that same repository.
 */
package app.project2

import kotlinx.coroutines.CoroutineScope
import app.sync2.PunchSyncLambda

class GeoSyncLambda(private val owner: ProjectViewModel) {
    suspend operator fun CoroutineScope.invoke() {
        owner.geoRepository.syncApi(PunchSyncLambda(owner.geoRepository))
    }
}
