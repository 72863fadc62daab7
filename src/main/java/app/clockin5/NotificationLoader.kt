package app.clockin5

import app.sync2.NotificationFeedLambda
import com.solrolio.datasource.core.DataSourceResult

/**
 * Executes the notification-feed API call and updates [hasLocationLiveData] to reflect whether
 * the user has unread notifications.
 */
class NotificationLoader(
    private val outer: ClockInMainViewModel
) {
    suspend fun load() {
        // Only a success changes the flag: null data counts as no unread notifications, and errors
        // leave the value as it was.
        when (val result = outer.notificationRepository.apiCall(NotificationFeedLambda(null, outer.notificationRepository, 0, null))) {
            is DataSourceResult.Success -> outer.hasLocationLiveData.k(result.data?.hasUnreadNotifications == true)
            is DataSourceResult.Error        -> {  }
            else                             -> Unit
        }
    }
}
