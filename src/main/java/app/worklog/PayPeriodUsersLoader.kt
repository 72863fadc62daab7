/*
 * Reads the selected pay-period range, fetches its users through the repository, sorts them and
 * publishes them to the view model before starting the next load. Repository errors go to the view
 * model's error handler.
 */
package app.worklog

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.UsersResponseDataObject
import com.solrolio.entity.workLog.PayPeriodRange
import app.sync2.FetchUsersAction
import app.sync2.LoadUsersAction

/** Loads the users of the selected pay-period range and publishes them sorted. */
internal class PayPeriodUsersLoader(
    private val viewModel: WorkLogViewModel,
) {
    suspend fun load() {
        // Without a selected range nothing is fetched and no state changes.
        val currentRange: PayPeriodRange = viewModel.payPeriodRangeList.firstOrNull { it.isSelected } ?: return
        val result = viewModel.userRepository.fetch(
            { FetchUsersAction(viewModel.userRepository, true, currentRange.startDate, currentRange.endDate)() },
            { LoadUsersAction(viewModel.userRepository)() },
        )
        when (result) {
            is DataSourceResult.Success -> {
                // A null payload or a null user list ends the load silently and leaves the
                // previous list in place.
                val usersResponse = result.data as UsersResponseDataObject? ?: return
                val sortedUsers = usersResponse.users?.let { viewModel.employeeSorter.sortUsers(it) } ?: return
                viewModel.loadedUsers = ArrayList(sortedUsers)
                viewModel.employeeList.value = viewModel.loadedUsers.toMutableList()
                viewModel.startLoading()
            }
            is DataSourceResult.Error -> {
                viewModel.handleError(result.dataSourceError)
            }
        }
    }
}
