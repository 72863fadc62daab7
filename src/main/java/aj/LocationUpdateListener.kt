package aj

import app.places.PlaceAddressBase
import com.solrolio.viewModel.onboarding.thirdStep.OnboardingCreateFirstProjectViewModel

/** The address search's results, posted as the suggestions (the search runs off the main thread). */
class LocationUpdateListener(private val viewModel: OnboardingCreateFirstProjectViewModel) : (List<PlaceAddressBase>) -> Unit {
    override fun invoke(results: List<PlaceAddressBase>) = viewModel.mutableProjects.postValue(results)
}
