/*
 * Immutable pairing of a geofence radius with its type, carrying no position.
 */
package com.solrolio.entity.map.markers

import com.solrolio.enums.GeofenceType

data class ActiveGeofenceRadius(
    val radius: Float,
    val geofenceType: GeofenceType
)
