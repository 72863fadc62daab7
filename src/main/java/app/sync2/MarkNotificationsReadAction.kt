package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.notification.ReadNotificationsRequest

class MarkNotificationsReadAction(
  private val owner: NotificationRepository,
  private val request: ReadNotificationsRequest
) {
  /**
   * Sends the request and returns the converted API result. No local data is read or written.
   */
  suspend operator fun invoke(): DataSourceResult<*> {
    val result = owner.api.markNotificationsRead(request)
    return result.toDataSourceResult()
  }
}
