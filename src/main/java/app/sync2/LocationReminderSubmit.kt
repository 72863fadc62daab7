/*
 * Posts the request to the punch-in location reminder endpoint on invoke, converting the API
 * response into a DataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.LocationReminderRequest

class LocationReminderSubmit(private val repository: NotificationRepository, private val request: LocationReminderRequest) {
    suspend operator fun invoke() =
        repository.api.punchInLocationReminder(request).toDataSourceResult()
}
