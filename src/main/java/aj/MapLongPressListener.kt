package aj

import com.solrolio.viewModel.onboarding.thirdStep.OnboardingCreateFirstProjectViewModel

/** The geofence's new radius, as its handle is dragged, becomes the project's radius. */
class MapLongPressListener(private val viewModel: OnboardingCreateFirstProjectViewModel) : (Double) -> Unit {
    override fun invoke(radius: Double) {
        viewModel.radius = radius
        viewModel.newProject.location?.radius = radius.toFloat()
        viewModel.updateDistanceLabel(radius)
    }
}
