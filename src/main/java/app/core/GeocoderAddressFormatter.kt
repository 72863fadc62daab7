/*
 * Builds localized display lines from a GeoAddress using string resources, and converts an address
 * into a Location entity built from those lines.
 */
package app.core

import app.di.AppContext
import geocoding.GeoAddress
import com.solrolio.R
import com.solrolio.entity.location.Location
import javax.inject.Inject

class GeocoderAddressFormatter @Inject constructor(
    val context: AppContext
) {

    fun formatLocalityLine(geocoderAddress: GeoAddress): String? {
        // Returns null unless both city and state are non-blank. The resource receives state
        // first, then city.
        if (!geocoderAddress.city.isBlank() && geocoderAddress.state.isNotBlank())
            return context.resources.getString(
                R.string.my_locations_address_locality_line,
                geocoderAddress.state, geocoderAddress.city
            )
        return null
    }

    fun formatStreetLine(geocoderAddress: GeoAddress): String {
        return context.resources.getString(
            R.string.my_locations_address_street_line,
            geocoderAddress.street, geocoderAddress.streetNumber
        )
    }

    fun formatCityLine(geocoderAddress: GeoAddress): String {
        return context.resources.getString(
            R.string.my_locations_address_city_line,
            geocoderAddress.state, geocoderAddress.city
        )
    }

    /**
     * Coordinates and state are copied as they are. The city and address fields hold the formatted
     * resource lines rather than raw geocoder values, so city contains both state and city.
     */
    fun toLocation(address: GeoAddress): Location {
        return Location(
            latitude = address.latitude,
            longitude = address.longitude,
            stateProvince = address.state,
            city = formatCityLine(address),
            address = formatStreetLine(address)
        )
    }
}
