package geocoding

/**
 * An address found for a point on the map. The street and city lines are filled in by the screens
 * that show them (GeocoderAddressFormatter).
 */
data class GeoAddress(
    var street: String,
    var streetNumber: String,
    var city: String,
    var state: String,
    var latitude: Double,
    var longitude: Double,
    var address: String,
    var streetLine: String? = null,
    var cityLine: String? = null,
)
