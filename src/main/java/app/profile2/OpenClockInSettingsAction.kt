/*
 * Navigates to the clock-in settings screen for the view model's current user, and does nothing
 * when no user is loaded.
 */
package app.profile2

import app.navigation.actions.EmployeeClockInSettingsAction

class OpenClockInSettingsAction(private val viewModel: EmployeeViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.user?.let { viewModel.navigateTo(EmployeeClockInSettingsAction(it)) }
    }
}
