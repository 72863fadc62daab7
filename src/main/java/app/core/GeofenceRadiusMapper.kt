/*
 * Reduces active geofence data to its radius and type, and returns null when the data is null.
 */
package app.core

import com.solrolio.entity.map.markers.ActiveGeofenceData
import com.solrolio.entity.map.markers.ActiveGeofenceRadius

object GeofenceRadiusMapper : (ActiveGeofenceData?) -> ActiveGeofenceRadius? {
    override fun invoke(data: ActiveGeofenceData?): ActiveGeofenceRadius? {
        return data?.let { ActiveGeofenceRadius(it.radius, it.type) }
    }
}
