/*
 * Serializable GeoJSON feature collection whose list is named "features" in JSON;
 * getLastFeatureLatLng turns the first coordinate pair of the last MULTI_POINT feature into a
 * LatLng, or returns null.
 */
package com.solrolio.entity.geo

import com.solrolio.enums.GeometryType
import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GeoJsonObject(
    @SerialName(value = "features")
    val featureList: MutableList<GeoFeature>,
    val type: String = "FeatureCollection"
) {
    fun getLastFeatureLatLng(): LatLng? {
        val feature = this.featureList.filter {
            it.geometry.type == GeometryType.MULTI_POINT
        }.lastOrNull() ?: return null
        val latitude = feature.geometry.coordinates.firstOrNull()?.firstOrNull()
        val longitude = feature.geometry.coordinates.firstOrNull()?.getOrNull(1)
        // Index 1 becomes the latitude and index 0 the longitude, so [13.4, 52.5] gives
        // LatLng(52.5, 13.4); a missing pair or value gives null.
        return if(longitude != null && latitude != null) {
            LatLng(longitude, latitude)
        } else {
            null
        }
    }
}
