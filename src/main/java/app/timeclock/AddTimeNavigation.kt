package app.timeclock

import app.navigation.project.ActionProjectDetailsToManuallyEnterTime

/**
 * The hub's add-time button: variant 0 opens manual time entry for the view model's project;
 * without a project nothing opens.
 */
class AddTimeNavigation(val viewModel: ClockInOutViewModel, val variant: Int) : () -> Unit {
    override fun invoke() {
        val project = viewModel.project ?: return
        if (variant == 0) viewModel.navigateTo(ActionProjectDetailsToManuallyEnterTime(project))
    }
}
