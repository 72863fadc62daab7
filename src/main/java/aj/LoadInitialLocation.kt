package aj

import com.solrolio.viewModel.onboarding.thirdStep.OnboardingCreateFirstProjectViewModel

/** Centres the first project on the device's last known location; without a fix nothing is selected. */
suspend fun OnboardingCreateFirstProjectViewModel.loadInitialLocation() {
    runCatching { locationProvider.awaitLastLocation() }.getOrNull()?.let { location ->
        selectLocation(location.latitude, location.longitude)
    }
}
