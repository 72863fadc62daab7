/*
 * Suspending no-argument function that calls deletePeltaTix with the given key and returns the
 * response, typed as PeltaTixResponse, as a DataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.PeltaTixResponse

internal class FetchItemLambda(
  private val repository: ApiRepository,
  private val key: String,
) : suspend () -> DataSourceResult<PeltaTixResponse> {
  override suspend fun invoke(): DataSourceResult<PeltaTixResponse> {
    return repository.apiService.deletePeltaTix(key).toDataSourceResult()
  }
}
