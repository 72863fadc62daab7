/*
 * Loads a page of the notification feed for an optional category under the shared view-model
 * mutex, then stores it or reports the error.
 */
package app.notifications

import app.sync2.NotificationFeedLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.enums.notifications.NotificationCategory
import kotlinx.coroutines.sync.withLock

class NotificationRefreshJob(
    private val viewModel: NotificationsViewModel,
    private val clearFirst: Boolean,
    private val categoryArg: NotificationCategory?,
    private val showAlertArg: Boolean,
) {

    suspend fun run() {
        viewModel.mutex.withLock {
            // Clearing resets the offset to 0, so the feed restarts from the first item; otherwise
            // the current loadedCount, e.g. 20, is sent as the offset of the next page.
            if (clearFirst) {
                viewModel.notificationsByDate.clear()
                viewModel.loadedCount.set(0)
            }

            when (val result = viewModel.notificationRepository
                .apiCall(
                    NotificationFeedLambda(
                        categoryArg,
                        viewModel.notificationRepository,
                        viewModel.loadedCount.get(),
                    )
                )) {
                is DataSourceResult.Success -> viewModel.storePage(showAlertArg, result.data)
                is DataSourceResult.Error -> viewModel.handleError(result.dataSourceError)
            }
            // Both flags are reset after success and error alike.
            viewModel.isRefreshingLiveData.value = false
            viewModel.isLoadingLiveData.value = false
        }
    }
}
