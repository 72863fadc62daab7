/*
 * Fetches the user punch status in the view model by the punch's id.
 */
package app.timeclock

import com.solrolio.entity.punch.Punch

internal suspend fun fetchPunchStatus(viewModel: ClockInOutViewModel, punch: Punch) {
    viewModel.fetchUserPunchStatus(punch.id)
}
