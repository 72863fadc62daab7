/*
 * Great-circle helpers for LatLng points: computeDistance does haversine math on a fixed radius,
 * and offsetLatLng delegates to SphericalUtil; they share no state.
 */
package geo

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object GeoUtils {
    // Great-circle distance between two points (haversine formula)
    @JvmStatic
    fun computeDistance(
        startLatLng: LatLng,
        endLatLng: LatLng
    ): Double {
        // The output takes this radius's unit, since c is an angle in radians.
        val radius = 6371009.0

        val startLatitude = Math.toRadians(startLatLng.latitude)
        val startLongitude = Math.toRadians(startLatLng.longitude)
        val endLatitude = Math.toRadians(endLatLng.latitude)
        val endLongitude = Math.toRadians(endLatLng.longitude)

        val latitudeDiff = startLatitude - endLatitude
        val longitudeDiff = startLongitude - endLongitude

        val sinLatitude = sin(latitudeDiff * 0.5)
        val sinLongitude = sin(longitudeDiff * 0.5)

        val a = cos(endLatitude) * (cos(startLatitude) * (sinLongitude * sinLongitude)) +
                sinLatitude * sinLatitude

        // Example: two equator points 90° apart give a = 0.5 and c = π/2, so the result is about
        // 10,007,557.
        val c = 2 * asin(sqrt(a))

        return c * radius
    }

    /**
     * SphericalUtil takes the heading in degrees clockwise from north.
     */
    @JvmStatic
    fun offsetLatLng(initialLatLng: LatLng, distance: Double, heading: Double): LatLng {
        return SphericalUtil.computeOffset(initialLatLng, distance, heading)
    }
}
