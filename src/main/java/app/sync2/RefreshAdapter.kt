package app.sync2

import app.datasource.NetworkDataSource
import com.solrolio.datasource.core.DataSourceResult

/**
 * Returns an empty successful result.
 */
class RefreshAdapter() {
  /**
   * Makes no API or database call, so the result never reflects stored data.
   */
  suspend operator fun invoke(): DataSourceResult<*> = NetworkDataSource.emptySuccess()
}
