/*
 * Holds a project geofence as a map center point, a Double radius and a type.
 */
package com.solrolio.entity.geofence

import com.solrolio.enums.GeofenceType
import com.google.android.gms.maps.model.LatLng

data class ProjectGeofence(
    val coordinates: LatLng,
    val radius: Double,
    val geofenceType: GeofenceType
)
