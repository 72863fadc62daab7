/*
 * Pairs a yes-or-no geofence check outcome with an accompanying log message.
 */
package com.solrolio.entity.geofence

data class GeofenceResult(
    val isInGeofence: Boolean,
    val logMessage: String
)
