/*
 * Sends pending Instantly punch requests to the worker's punch repository concurrently. Each
 * request gets its own async coroutine in the caller's scope, and the function suspends until all
 * of them finish.
 */
package app.sync

import com.solrolio.entity.request.instantly.InstantlyAddPunchRequest
import com.solrolio.worker.PunchSyncWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import logging.Logger

internal suspend fun CoroutineScope.instantlySync(requests: List<InstantlyAddPunchRequest>, worker: PunchSyncWorker) {
    // An empty list logs and returns here, so no coroutines are launched.
    if (requests.isEmpty()) {
        Logger.logger.info("User don't have not synced Instantly Requests.")
        return
    }
    Logger.logger.info("User have ${requests.size} not synced Instantly Requests. Let's try to sync them")
    val syncResults = LinkedHashMap<InstantlyAddPunchRequest, Any?>()
    requests.map { addPunchRequest ->
        async {
            val result = with(worker.punchRepository) {
                addInstantlyPunch(addPunchRequest)
            }
            syncResults[addPunchRequest] = result
            result
        }
    }.awaitAll()
    Logger.logger.info("Instantly requests was successfully synced")
}
