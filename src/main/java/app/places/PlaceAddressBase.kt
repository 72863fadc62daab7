/*
 * Models a place address either as a suggestion with an optional placeId or as a geocoded result
 * with coordinates and a GeoAddress. Both expose the same three display texts, any of which may be
 * null.
 */
package app.places

import geocoding.GeoAddress

abstract class PlaceAddressBase {
    abstract val primaryText: String?
    abstract val secondaryText: String?
    abstract val fullAddress: String?

    data class PlaceAddress(
        val placeId: String? = null,
        override val primaryText: String? = null,
        override val secondaryText: String? = null,
        override val fullAddress: String? = null
    ) : PlaceAddressBase()

    data class PlaceGeoAddress(
        val longitude: Double,
        val latitude: Double,
        val geoAddress: GeoAddress,
        override val primaryText: String?,
        override val secondaryText: String?,
        override val fullAddress: String?
    ) : PlaceAddressBase()
}
