package aj

import app.map.MapMarker
import com.solrolio.viewModel.onboarding.thirdStep.OnboardingCreateFirstProjectViewModel

/** A marker tap closes the address suggestions; the first project's map holds no other projects to select. */
class MapClickListener(private val viewModel: OnboardingCreateFirstProjectViewModel) : (MapMarker) -> Boolean {
    override fun invoke(marker: MapMarker): Boolean {
        viewModel.mutableProjects.value = emptyList()
        return false
    }
}
