/*
 * Forwards each invocation to the view model's onDataLoaded.
 */
package app.onboarding3

class RefreshUserStateCoroutine(private val viewModel: PunchInOnboardingViewModel) {

    operator fun invoke() {
        viewModel.onDataLoaded()
    }

}
