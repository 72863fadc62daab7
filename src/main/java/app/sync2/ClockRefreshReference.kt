/*
 * Callable whose invoke never touches its repository and always returns an empty success result.
 */
package app.sync2

import com.solrolio.datasource.core.DataSourceResult
import app.datasource.NetworkDataSource

internal class ClockRefreshReference(
  private val receiver: ClockRepository,
) {
  suspend operator fun invoke(): DataSourceResult<*> {
    return NetworkDataSource.emptySuccess()
  }
}
