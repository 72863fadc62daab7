package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult

/**
 * Invoking deletes the time-off policy identified by key.
 */
internal class FetchItemLambda(
  private val repository: ApiRepository,
  private val key: String,
) {
  suspend operator fun invoke(): DataSourceResult {
    return repository.apiService.deletePeltaTix(key).toDataSourceResult()
  }
}
