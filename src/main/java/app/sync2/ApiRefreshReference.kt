/*
 * Callable whose invoke never touches its repository and always returns an empty success result.
 */
package app.sync2

import com.solrolio.datasource.core.DataSourceResult
import app.datasource.NetworkDataSource

internal class ApiRefreshReference(
  private val receiver: PunchRepository,
) {
  suspend operator fun invoke(): DataSourceResult<*> {
    return NetworkDataSource.emptySuccess()
  }
}
