package geocoding

import android.location.Geocoder
import app.di.AppContext
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Turns a point into its address with the platform geocoder. When the geocoder finds nothing (or
 * is not available), the address keeps the point with empty text fields.
 */
class GeocodingConverter(private val context: AppContext) {

    @Suppress("DEPRECATION")
    suspend fun reverseGeocode(latitude: Double, longitude: Double): GeoAddress = withContext(Dispatchers.IO) {
        val found = runCatching {
            Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)?.firstOrNull()
        }.getOrNull()
        GeoAddress(
            street = found?.thoroughfare.orEmpty(),
            streetNumber = found?.subThoroughfare.orEmpty(),
            city = found?.locality.orEmpty(),
            state = found?.adminArea.orEmpty(),
            latitude = latitude,
            longitude = longitude,
            address = found?.getAddressLine(0).orEmpty()
        )
    }
}
