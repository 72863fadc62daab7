/*
 * Posts the read-notifications request via NotificationRepository's api and returns the converted
 * response; implementing the suspend function type lets instances pass as suspend lambdas.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.notification.ReadNotificationsRequest

class MarkNotificationsReadAction(
  private val owner: NotificationRepository,
  private val request: ReadNotificationsRequest
) : suspend () -> DataSourceResult<Unit> {
  override suspend fun invoke(): DataSourceResult<Unit> {
    val result = owner.api.markNotificationsRead(request)
    return result.toDataSourceResult()
  }
}
