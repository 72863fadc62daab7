package app.geofence

import com.google.android.gms.maps.model.LatLng

/**
 * Move callback that does nothing.
 */
object MoveHandler : (LatLng, LatLng, Boolean) -> Unit {

    /**
     * Both positions and the flag are discarded, so calls have no effect.
     */
    override fun invoke(latLng: LatLng, otherLatLng: LatLng, flag: Boolean) {
    }

}
