/*
 * Serializable geometry: a GeometryType tag plus coordinates held as lists of numbers.
 */
package com.solrolio.entity.geo

import com.solrolio.enums.GeometryType
import kotlinx.serialization.Serializable

@Serializable
data class GeoGeometry(
    val coordinates: List<List<Double>>,
    val type: GeometryType
)
