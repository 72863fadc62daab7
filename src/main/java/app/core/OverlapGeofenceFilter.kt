/*
 * A predicate that is true only for non-null geofence data whose type is OVERLAP.
 */
package app.core

import com.solrolio.entity.map.markers.ActiveGeofenceData
import com.solrolio.enums.GeofenceType

object OverlapGeofenceFilter : (ActiveGeofenceData?) -> Boolean {
    override fun invoke(it: ActiveGeofenceData?): Boolean {
        return (it?.type == GeofenceType.OVERLAP)
    }
}
