/*
 * Suspending no-argument function that requests the settings from the API and returns the response
 * converted to a DataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.PeltaTixResponse

internal class FetchAllLambda(
  private val repository: ApiRepository,
) : suspend () -> DataSourceResult<PeltaTixResponse> {
  override suspend fun invoke(): DataSourceResult<PeltaTixResponse> {
    return repository.apiService.getPeltaTixSettings().toDataSourceResult()
  }
}
