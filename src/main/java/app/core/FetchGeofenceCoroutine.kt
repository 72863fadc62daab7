/*
 * Under the owner's mutex, replaces the owner's project list with the projects near the given
 * center. It then builds a geofence of radius 100 at that center, with a type the owner computes.
 */
package app.core

import app.ui.replaceAll
import com.solrolio.entity.map.markers.ActiveGeofenceData
import com.solrolio.entity.project.Project
import kotlinx.coroutines.sync.withLock

class FetchGeofenceCoroutine(
    private val owner: GeofenceViewModel,
    private val projects: List<Project>,
    private val centerLat: Double,
    private val centerLng: Double,
) {
    @Suppress("MemberVisibilityCanBePrivate")
    suspend fun invoke(): ActiveGeofenceData = owner.mutex.withLock {
        owner.projects.replaceAll(projects = owner.filterProjectsNear(
            projects,
            centerLat,
            centerLng
        ))
        // The radius given here matches the one stored below, so change both together.
        val geofenceType = owner.getGeofenceType(centerLat, centerLng, radius = 100f)
        ActiveGeofenceData(
            lat = centerLat,
            lng = centerLng,
            radius = 100f,
            type = geofenceType,
        )
    }
}
