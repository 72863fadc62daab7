package app.clockin5

import app.navigation4.ResourceMessage
import app.ui.toNavigationCommand

/**
 * Each call sends exactly one navigation command through hasNoProjects.
 */
internal class NavigateLambda(
    private val viewModel: ClockInMainViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.hasNoProjects.send(
            ResourceMessage(R.id.managePrivacy).toNavigationCommand()
        )
    }
}
