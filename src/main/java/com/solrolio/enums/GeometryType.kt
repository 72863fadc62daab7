/*
 * Geometry kinds that serialize under the GeoJSON type names, so decoding expects those exact
 * capitalized strings; for example, "LineString" becomes LINE_STRING.
 */
package com.solrolio.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GeometryType {
    @SerialName("Point")
    POINT,

    @SerialName("LineString")
    LINE_STRING,

    @SerialName("MultiPoint")
    MULTI_POINT,

    @SerialName("MultiLineString")
    MULTI_LINE_STRING,

    @SerialName("Polygon")
    POLYGON,

    @SerialName("MultiPolygon")
    MULTI_POLYGON,

    @SerialName("GeometryCollection")
    GEOMETRY_COLLECTION
}
