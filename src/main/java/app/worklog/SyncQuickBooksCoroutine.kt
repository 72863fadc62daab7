package app.worklog

import app.core.DateTimeHelper
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.QuickBookSyncRequest
import com.solrolio.entity.user.User

/**
 * Requests a QuickBooks sync of the current pay period for the given users.
 */
class SyncQuickBooksCoroutine(
    private val viewModel: WorkLogViewModel,
    private val users: List<User>,
) {
    suspend fun sync() {
        // Both period bounds are required. Without them no request is sent and loading is simply
        // hidden.
        if (viewModel.currentPayPeriodRange.startDate.isNotEmpty() &&
            viewModel.currentPayPeriodRange.endDate.isNotEmpty()
        ) {
            // Each bound is converted between the server date format and the current parseFormat
            // before sending.
            val start = DateTimeHelper.convertDateFormat(
                viewModel.currentPayPeriodRange.startDate,
                viewModel.dateTimeUtils.getServerDateFormat(),
                viewModel.dateTimeUtils.parseFormat.value
            )
            val end = DateTimeHelper.convertDateFormat(
                viewModel.currentPayPeriodRange.endDate,
                viewModel.dateTimeUtils.getServerDateFormat(),
                viewModel.dateTimeUtils.parseFormat.value
            )
            val result = viewModel.syncRepository.syncQuickBooks(
                QuickBookSyncRequest(
                    payPeriodFrom = start,
                    payPeriodTo = end,
                    userIds = ArrayList(users.map { it.id })
                )
            )
            if (result is DataSourceResult.Success) {
                // On success a progress message is shown, not a completion one.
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
