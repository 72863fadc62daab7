/*
 * Immutable geofence record pairing a center point and radius with a type and optional address
 * text, where the blank or null defaults mean no address.
 */
package com.solrolio.entity.map.markers

import com.solrolio.enums.GeofenceType

data class ActiveGeofenceData(
    val lat: Double,
    val lon: Double,
    val radius: Float,
    val city: String = "",
    val stateProvince: String = "",
    val address: String = "",
    val type: GeofenceType,
    val addressFirstLine: String? = null,
    val addressSecondLine: String? = null
) {
    /**
     * Computed from type on each read, so it always matches it.
     */
    val isOverlap: Boolean
        get() = type == GeofenceType.OVERLAP
}
