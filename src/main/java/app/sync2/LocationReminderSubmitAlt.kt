/*
 * Posts the request to the punch-out location reminder endpoint on invoke, converting the API
 * response into a DataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.LocationReminderRequest

class LocationReminderSubmitAlt(private val repository: NotificationRepository, private val request: LocationReminderRequest) {
    suspend operator fun invoke() =
        repository.api.punchOutLocationReminder(request).toDataSourceResult()
}
