/*
 * Fetches notifications, asking for 20 at a time and optionally filtered by category, and converts
 * the response into a DataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.NotificationResponse
import com.solrolio.enums.notifications.NotificationCategory

class NotificationFeedLambda(private val category: NotificationCategory?, private val repository: NotificationRepository, private val page: Int) : suspend () -> DataSourceResult<NotificationResponse> {
    /**
     * The page value goes straight through as offset, and a null category is sent as null.
     */
    override suspend fun invoke() = repository.api.getNotifications(limit = 20, offset = page, category = when (category) {
            // This when has no else, so a new NotificationCategory constant won't compile until it
            // is mapped here.
            null -> null
            NotificationCategory.YOU -> "you"
            NotificationCategory.TIMESHEET -> "timesheet"
            NotificationCategory.PROJECTS -> "projects"
            NotificationCategory.TEAM -> "team"
        }).toDataSourceResult()
}
