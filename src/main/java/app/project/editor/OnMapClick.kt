/*
 * On a map tap without a custom location, reverse-geocodes the point and shows a geofence there.
 */
package app.project.editor

import app.geofence.MapController
import com.google.android.gms.maps.model.LatLng

internal class OnMapClick(
    private val viewModel: AddProjectViewModel,
    private val projectMap: MapController
) : (LatLng) -> Unit {
    override fun invoke(mapError: LatLng) {
        if(!viewModel.isCustomLocation) {
            viewModel.reverseGeocode(mapError.latitude, mapError.longitude)
            projectMap.showGeofenceAt(mapError, viewModel.geofenceRadius)
        }
        // The reset happens on every tap, so a custom location skips only one tap's geocoding.
        viewModel.isCustomLocation = false
        viewModel.nearbyProject.value = null
    }
}
