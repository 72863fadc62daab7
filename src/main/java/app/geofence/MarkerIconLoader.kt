/*
 * Produces a marker icon by loading a resource bitmap through the overlay's bitmapUtils, then
 * wrapping it with BitmapDescriptorFactory.
 */
package app.geofence

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

class MarkerIconLoader(@JvmField val overlay: GeofenceMapOverlay) : () -> BitmapDescriptor {

    override fun invoke(): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(overlay.bitmapUtils.loadResourceBitmap(2131231440))
    }

}
