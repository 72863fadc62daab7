/*
 * Serializable GeoJSON feature: a geometry, optional properties, and type defaulting to "Feature".
 */
package com.solrolio.entity.geo

import kotlinx.serialization.Serializable

@Serializable
data class GeoFeature(
    val geometry: GeoGeometry,
    val properties: GeoProperties? = null,
    val type: String = "Feature"
)
