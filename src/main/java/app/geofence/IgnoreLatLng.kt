package app.geofence

import com.google.android.gms.maps.model.LatLng

/**
 * Position callback that does nothing.
 */
object IgnoreLatLng : (LatLng) -> Unit {

    /**
     * The body is empty, so every position passed here is dropped without effect.
     */
    override fun invoke(latLng: LatLng) {
    }

}
