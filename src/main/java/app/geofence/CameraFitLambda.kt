/*
 * Fits the map camera to the bounds around two points, padded by 240 pixels. With the flag set, it
 * animates at once over 700 ms, but only if the map is ready; otherwise it queues the bounds on
 * the camera animator and starts the animator when it is idle.
 */
package app.geofence

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.util.LinkedList

/**
 * Fits the camera to both points: animates right away when the flag is true,
 * otherwise queues the fit on the camera animator.
 */
internal val MapController.useFitWithShift: (LatLng?, LatLng?, Boolean) -> Unit
    get() = { start, end, animateNow ->
        googleMapCameraAnimator.run {
            if (animateNow) {
                val list = LinkedList(listOf(start, end))
                if (mapReadiness.isReady()) {
                    val builder = LatLngBounds.Builder()
                    for (position in list) builder.include(position!!)
                    // Stops any running camera animation so that this fit replaces it.
                    googleMap.stopAnimation()
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(builder.build(), 240),
                        700, null
                    )
                }
            } else {
                // Both points must be non-null here, or this throws before anything is queued.
                val list = LinkedList(listOf(start!!, end!!))
                pendingBounds.push(Triple(list, 240, false))
                if (!isAnimating) startAnimation()
            }
        }
    }
