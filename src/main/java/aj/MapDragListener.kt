package aj

import com.google.android.gms.maps.model.LatLng
import com.solrolio.viewModel.onboarding.thirdStep.OnboardingCreateFirstProjectViewModel

/** The geofence dragged to a new centre: its address is looked up there. */
class MapDragListener(private val viewModel: OnboardingCreateFirstProjectViewModel) : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) = viewModel.selectAddressLocation(latLng.latitude, latLng.longitude)
}
