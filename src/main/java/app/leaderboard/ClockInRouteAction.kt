package app.leaderboard

import app.ui.signalAsync

class ClockInRouteAction(private val viewModel: CrewListViewModel) : () -> Unit {
    override fun invoke() {
        // Blocked companies are stopped first; a missing clock-in method only matters until employees are invited
        when {
            viewModel.appPreferences.company?.isContentBlock == true -> {
                viewModel.contentBlockedEvent.signalAsync()
            }
            // With no clock-in method set, clocking in is still allowed once an employee is
            // invited. A null company reaches this check.
            viewModel.appPreferences.company?.clockInMethod == null && !viewModel.companyProgressHelper.isEmployeeInvited() -> {
                viewModel.clockInMethodMissingEvent.signalAsync()
            }
            else -> viewModel.clockInEvent.signalAsync()
        }
    }
}
