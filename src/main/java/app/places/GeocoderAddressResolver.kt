package app.places

import java.util.Locale

/**
 * The primary text of a searched point that the geocoder gave no locality for.
 */
internal object GeocoderAddressResolver {

    /** The point itself, as "latitude, longitude" with six decimals (about 0.1 m). */
    fun lookup(context: PlaceSearchService, lat: Double, lng: Double): String =
        String.format(Locale.US, "%.6f, %.6f", lat, lng)
}
