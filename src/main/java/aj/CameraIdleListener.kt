package aj

import app.geofence.MapController
import com.google.android.gms.maps.model.LatLng
import com.solrolio.viewModel.onboarding.thirdStep.OnboardingCreateFirstProjectViewModel

/** A tap on the first project's map: the address and the geofence move to the tapped point. */
class CameraIdleListener(
    private val viewModel: OnboardingCreateFirstProjectViewModel,
    private val projectMap: MapController
) : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {
        viewModel.selectAddressLocation(latLng.latitude, latLng.longitude)
        projectMap.showGeofenceAt(latLng, viewModel.radius)
    }
}
