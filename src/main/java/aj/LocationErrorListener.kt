package aj

import com.solrolio.viewModel.onboarding.thirdStep.OnboardingCreateFirstProjectViewModel

/** A failed address search shows its message. */
class LocationErrorListener(private val viewModel: OnboardingCreateFirstProjectViewModel) : (String) -> Unit {
    override fun invoke(message: String) = viewModel.showToast(message)
}
