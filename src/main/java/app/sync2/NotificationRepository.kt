/*
 * Holds the notification API for actions; BaseDataSource receives Dispatchers.IO.
 */
package app.sync2

import app.api.NotificationApi
import app.datasource.BaseDataSource
import kotlinx.coroutines.Dispatchers

class NotificationRepository(
  val api: NotificationApi
) : BaseDataSource(Dispatchers.IO)
