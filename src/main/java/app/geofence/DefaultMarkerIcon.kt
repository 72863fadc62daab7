/*
 * Supplies a map marker icon on each call, built by BitmapDescriptorFactory from one fixed
 * drawable resource ID.
 */
package app.geofence

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object DefaultMarkerIcon : () -> BitmapDescriptor {

    override fun invoke(): BitmapDescriptor {
        val descriptor = BitmapDescriptorFactory.fromResource(2131231613)
        return descriptor
    }

}
