package app.ui

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/**
 * Returns true if the distance from this location to the parameter point greater than the parameter distance.
 */
fun Location.isFartherThan(point: LatLng?, meters: Float): Boolean {
    // A missing point never counts as farther.
    if (point == null) {
        return false
    }

    val locationA = Location("Point A").apply {
        latitude = this@isFartherThan.latitude
        longitude = this@isFartherThan.longitude
    }
    val locationB = Location("Point B").apply {
        latitude = point.latitude
        longitude = point.longitude
    }

    // Strict comparison: a point exactly meters away gives false.
    return meters < locationA.distanceTo(locationB)
}
