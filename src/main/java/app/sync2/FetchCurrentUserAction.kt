/*
 * Requests app configs through repository.appConfigs and returns the response as a
 * DataSourceResult, caching nothing.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult

class FetchCurrentUserAction(private val repository: AppRepository) {
  suspend operator fun invoke(): DataSourceResult<*> = repository.appConfigs.getAppConfigs().toDataSourceResult()
}
