/*
 * Posts a camera request for the device's last known location, but only when location permission
 * is granted and a location comes back. The request is marked initial only while no project is
 * selected.
 */
package ui.map2

import com.solrolio.entity.map.CameraAnimationRequest
import com.google.android.gms.maps.model.LatLng

class FetchUserLocation(private val viewModel: MapViewModel) {

    suspend operator fun invoke() {
        if (!viewModel.permissionChecker.isLocationGranted()) return
        val destLocation = viewModel.locationProvider.awaitLastLocation(false)
        if (destLocation != null) {
            viewModel.cameraAnimationRequests.value = CameraAnimationRequest.UserLocation(
                location = LatLng(destLocation.latitude, destLocation.longitude),
                isInitialAnimation = viewModel.selectedProject.value == null,
            )
        }
    }
}
