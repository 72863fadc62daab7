/*
 * Dismisses by navigating the view model to ActionToEmployeeOnboarding, built with argument 0.
 */
package app.onboarding.employee

import createemployee.ActionToEmployeeOnboarding

class DismissAction(private val viewModel: EmployeeOnboardingViewModel) {
    suspend operator fun invoke() {
        viewModel.navigateTo(ActionToEmployeeOnboarding(0))
    }
}
