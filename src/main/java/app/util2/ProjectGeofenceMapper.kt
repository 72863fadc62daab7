package app.util2

import com.solrolio.entity.project.NearByProject
import com.google.android.gms.maps.model.LatLng

/**
 * Turns projects into their geofences: centre to radius in metres, in the projects' order.
 */
class ProjectGeofenceMapper {

    /** A project without a stored radius gets the 100 m geofence used elsewhere. */
    fun map(projects: List<NearByProject>): Map<LatLng, Double> =
        projects.associate { project ->
            LatLng(project.location.latitude, project.location.longitude) to
                (project.location.radius?.toDouble() ?: 100.0)
        }
}
