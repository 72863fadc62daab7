/*
 * True only when the geofence radius is below 60; null data gives false.
 */
package app.core

import com.solrolio.entity.map.markers.ActiveGeofenceData

object SmallRadiusPredicate : (ActiveGeofenceData?) -> Boolean {
    override fun invoke(data: ActiveGeofenceData?): Boolean = (data?.radius?.let { it < 60f } ?: false)
}
