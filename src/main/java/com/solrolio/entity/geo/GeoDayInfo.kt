/*
 * Serializable geo data for one day; id and updatedAt default to empty, and two fields use renamed
 * JSON keys.
 */
package com.solrolio.entity.geo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GeoDayInfo(
    @SerialName("_id")
    var id: String = "",
    val date: String,
    @SerialName("geoJson")
    val geoJsonObject: GeoJsonObject,
    var updatedAt: String = "",
)
