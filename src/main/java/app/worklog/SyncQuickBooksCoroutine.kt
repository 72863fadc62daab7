/*
 * Requests a QuickBooks sync of the given users for the current pay period. Both period dates are
 * converted from server format to date-only format, and the request is sent through the sync
 * repository's apiCall wrapper. On success a progress message is shown and loading is hidden; on
 * error, the failure goes to the view model's handler.
 */
package app.worklog

import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.QuickBookSyncRequest
import com.solrolio.entity.user.User
import app.sync2.submitQuickBookSync

class SyncQuickBooksCoroutine(
    private val viewModel: WorkLogViewModel,
    private val users: List<User>,
) {
    suspend fun sync() {
        // If either bound is empty, no request is sent and loading is simply hidden.
        if (viewModel.currentPayPeriodRange.startDate.isNotEmpty() &&
            viewModel.currentPayPeriodRange.endDate.isNotEmpty()
        ) {
            val start = viewModel.dateTimeUtils.convertDateFormat(
                viewModel.currentPayPeriodRange.startDate,
                viewModel.dateTimeUtils.serverFormat,
                viewModel.dateTimeUtils.datePartFormat
            )
            val end = viewModel.dateTimeUtils.convertDateFormat(
                viewModel.currentPayPeriodRange.endDate,
                viewModel.dateTimeUtils.serverFormat,
                viewModel.dateTimeUtils.datePartFormat
            )
            // The user IDs are copied into an ArrayList in the same order as users.
            val result = viewModel.syncRepository.apiCall { viewModel.syncRepository.submitQuickBookSync(
                QuickBookSyncRequest(
                    dateFrom = start,
                    dateTo = end,
                    userIds = ArrayList(users.map { it.id })
                )
            ) }
            if (result is DataSourceResult.Success) {
                viewModel.showMessageResId(R.string.quickbooks_sync_progress)
                viewModel.hideLoading()
            } else if (result is DataSourceResult.Error) {
                viewModel.handleError(result.dataSourceError)
            }
        } else {
            viewModel.hideLoading()
        }
    }
}
