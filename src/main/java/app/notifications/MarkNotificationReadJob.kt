/*
 * Marks one notification read on the server, then updates the list entry at its position or
 * reports the error.
 */
package app.notifications

import app.sync2.MarkNotificationsReadAction
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.notifications.NotificationListItem
import com.solrolio.entity.request.notification.ReadNotificationsRequest
import kotlinx.coroutines.sync.withLock

class MarkNotificationReadJob(
    private val outerViewModel: NotificationsViewModel,
    private val originalNotification: NotificationListItem.Notification,
    private val position: Int,
) {

    suspend fun run() {
        // Refresh jobs take the same mutex, so the list can't be cleared or reloaded while this
        // request runs, and position still points at the same item.
        outerViewModel.mutex.withLock {
            when (val result = outerViewModel.notificationRepository.apiCall(
                MarkNotificationsReadAction(
                    outerViewModel.notificationRepository,
                    ReadNotificationsRequest(setOf(originalNotification.id))
                )
            )) {
                is DataSourceResult.Success -> outerViewModel.markItemRead(position, originalNotification)
                is DataSourceResult.Error -> outerViewModel.handleError(result.dataSourceError)
            }
        }
    }
}
