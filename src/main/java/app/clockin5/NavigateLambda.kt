/*
 * No-argument callback that sends a navigation command to the managePrivacy destination through
 * the view model's hasNoProjects.
 */
package app.clockin5

import androidx.navigation.ActionOnlyNavDirections
import app.ui.toNavigationCommand

internal class NavigateLambda(
    private val viewModel: ClockInMainViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.hasNoProjects.send(
            ActionOnlyNavDirections(R.id.managePrivacy).toNavigationCommand()
        )
    }
}
