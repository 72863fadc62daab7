/*
 * Replaces the nearby-project list and the shared radius map, then on the main thread syncs
 * markers and draws one geofence per distinct position. It also places a geofence at the current
 * position. That geofence's type and isMapLoadedData follow whether the position lies inside any
 * drawn geofence, and isLoadingData follows whether newProject has a location.
 */
package app.project.editor

import app.map.MapMarker
import app.ui.replaceAll
import com.solrolio.entity.geofence.ProjectGeofence
import com.solrolio.entity.project.NearByProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.enums.GeofenceType
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AddProjectViewModel.applyNearbyProjects(
    projects: List<NearByProject>
) {
    nearbyProjects.replaceAll(projects)
    val locations = projects.map { it.location }
    // A missing radius becomes 100.0, and when two projects share a latLng, associate keeps the
    // later one.
    val radiusByLatLng = locations.associate { it.latLng to (it.radius?.toDouble() ?: 100.0) }
    // The local name refers to the view model's own map, not a copy, so clear and putAll rewrite
    // shared state.
    val nearbyProjectGeofensRadiuses: MutableMap<LatLng, Double> = geofenceRadiusByLatLng
    nearbyProjectGeofensRadiuses.clear()
    nearbyProjectGeofensRadiuses.putAll(radiusByLatLng)

    // Map and flag updates run on Main, because loadNearbyProjects launches this on IO.
    withContext(Dispatchers.Main) {
        // Sync map markers; a marker is rebuilt only when it is missing or outdated
        val markers: List<NearByProject> = projects
        projectsMapMarkerProvider.syncMarkers(
            projects = markers,
            addMarker = { mapMarker -> mapDelegate.markerManager.addMarker(mapMarker) },
            needsUpdate = { project ->
                val markerMap = mapDelegate.markerManager.markers
                val matching = ArrayList<MapMarker>()
                synchronized(markerMap) {
                    for (mapMarker in markerMap.keys) {
                        if (mapMarker.title == project.id) {
                            matching.add(mapMarker)
                        }
                    }
                }
                val existing = matching.firstOrNull()
                if (existing == null) {
                    true
                } else {
                    // A marker needs an update when no marker title equals the project id, or when
                    // the first match's priority differs from project.hashCode().
                    existing.priority != project.hashCode()
                }
            }
        )
        val nearbyProjectGeofenses = nearbyProjectGeofensRadiuses.map { ProjectGeofence(it.key, it.value, GeofenceType.NORMAL) }
        with(mapDelegate) {
            drawProjectGeofences(nearbyProjectGeofenses)
            val canContinue = isInsideAnyGeofence()
            setGeofenceAt(getCurrentLatLng(), geofenceRadius, true, if(canContinue) GeofenceType.OVERLAP else GeofenceType.NORMAL)
            isMapLoadedData.value = canContinue
            val canCreate = CreateProjectRequest(newProject).project.location != null
            isLoadingData.value = canCreate
        }
    }
}
