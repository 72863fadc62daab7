/*
 * Computes geofence data on the owner's background context through FetchGeofenceCoroutine. It
 * stores the result in owner.activeGeofence in the caller's context, then launches
 * PublishGeofenceStateCoroutine in the given scope.
 */
package app.core

import com.solrolio.entity.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadGeofenceCoroutine(
    private val owner: GeofenceViewModel,
    private val projects: List<Project>,
    private val latitude: Double,
    private val longitude: Double,
) {
    @Suppress("MemberVisibilityCanBePrivate")
    suspend fun invoke(scope: CoroutineScope) {
        val geofenceData = withContext(context = owner.backgroundContext) {
            FetchGeofenceCoroutine(
                owner,
                projects,
                latitude,
                longitude
            ).invoke()
        }

        owner.activeGeofence.value = geofenceData

        // launch returns at once, so invoke finishes before the address enrichment, and
        // activeGeofence changes a second time later.
        scope.launch {
            PublishGeofenceStateCoroutine(owner).invoke()
        }
    }
}
