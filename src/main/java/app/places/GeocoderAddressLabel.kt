/*
 * Formats a geocoded address as one label by filling the owner's full-address template with the
 * street line, then the city line.
 */
package app.places

import com.solrolio.R
import geocoding.GeoAddress

class GeocoderAddressLabel(private val owner: PlaceSearchService, private val geocoderAddress: GeoAddress) : () -> String {
    override fun invoke(): String { return owner.geoAddressUtils.context.getString(R.string.place_full_address_template, geocoderAddress.streetLine, geocoderAddress.cityLine) }
}
