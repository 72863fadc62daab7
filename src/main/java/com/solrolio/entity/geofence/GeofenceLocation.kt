/*
 * Serializable geofence point with an identifier, coordinates and a mutable radius defaulting to
 * 100.
 */
package com.solrolio.entity.geofence

import kotlinx.serialization.Serializable

@Serializable
data class GeofenceLocation(
    val referenceId: String,
    val latitude: Double,
    val longitude: Double,
    var radius: Float = 100f
)
