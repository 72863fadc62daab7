/*
 * Maps a BaseProject to a pair of the project and GeoUtils.computeDistance between the fixed
 * target and the project's location.latLng.
 */
package app.geofence.continuations

import com.solrolio.entity.project.BaseProject
import com.solrolio.worker.geofence.SystemGeofenceRefreshWorker
import com.google.android.gms.maps.model.LatLng
import geo.GeoUtils
import kotlin.Pair

class ProjectDistancePairMapper(
    val worker: SystemGeofenceRefreshWorker,
    val target: LatLng
) : (BaseProject) -> Pair<BaseProject, Double> {
    override fun invoke(project: BaseProject): Pair<BaseProject, Double> {
        val latLng = project.location.latLng
        // The target goes in as the first argument and the project's point as the second.
        return Pair(project, GeoUtils.computeDistance(target, latLng))
    }
}
