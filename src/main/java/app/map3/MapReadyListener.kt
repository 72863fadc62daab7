/*
 * Runs once the GoogleMap is delivered. It stores the map on the fragment, turns off the
 * my-location button, compass, rotation gestures and buildings, and routes map clicks, marker
 * clicks, marker drags and info windows to handlers. The camera animator and markers helper get
 * weak references, while the geofence helper keeps the map directly. It ends by refreshing the
 * view model's permission flag from isPunchAllowed.
 */
package app.map3

import app.media.capture.MapClickAdapter
import com.solrolio.view.fragment.clockIn.clockInMap.OnMapFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/** Configures the map and hands it to the fragment's helpers once it is ready. */
class MapReadyListener(
    val fragment: OnMapFragment
) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) = with(fragment) {
        this.googleMap = googleMap
        googleMap.uiSettings.apply {
            isMyLocationButtonEnabled = false
            isCompassEnabled = false
            isRotateGesturesEnabled = false
        }
        googleMap.isBuildingsEnabled = false
        googleMap.setOnMapClickListener(MapClickAdapter(fragment))
        googleMap.setOnMarkerClickListener(geofenceAreaHelper)
        googleMap.setOnMarkerDragListener(geofenceAreaHelper)
        googleMap.setInfoWindowAdapter(geofenceAreaHelper)

        val animator = mapCameraAnimator
        animator.mapRef = WeakReference(googleMap)
        // Run a pending camera animation unless one is already in progress
        if (animator.pendingAnimation != null && !animator.mutex.isLocked) {
            animator.pendingAnimation?.invoke()
        }

        mapMarkersHelper.mapRef = WeakReference(googleMap)
        geofenceAreaHelper.googleMap = googleMap

        viewModel.hasPermission.value = viewModel.isPunchAllowed()
    }
}
