/*
 * Immutable geofence location holding a coordinate, its geofence type and a radius.
 */
package com.solrolio.entity.map.markers

import com.solrolio.entity.coordinates.Coordinates
import com.solrolio.enums.GeofenceType

data class ActiveGeofenceLocation(
    val coordinates: Coordinates,
    val geofenceType: GeofenceType,
    val radius: Float,
)
