/*
 * Holds a serializable nearby project with its location and two flags, and derives a geofence type
 * from those flags.
 */
package com.solrolio.entity.project

import com.solrolio.entity.location.Location
import com.solrolio.enums.GeofenceType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NearByProject(
    @SerialName("_id")
    val id: String,
    val name: String,
    val location: Location,
    var isHeadOffice: Boolean = false,
    var isSupplier: Boolean = false
) {
    fun getGeofenceType():GeofenceType{
        // Supplier is checked first, so it wins when both flags are true; with neither flag set
        // the result is NORMAL.
        return if (isSupplier) GeofenceType.SUPPLIER
        else if (isHeadOffice) GeofenceType.HEAD_OFFICE
        else GeofenceType.NORMAL
    }
}
