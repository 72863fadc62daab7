/*
 * Suspending no-argument function that sends the given request to updatePeltaTix and returns the
 * response converted to a DataSourceResult, for code that expects such a function.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.PeltaTixResponse
import com.solrolio.entity.request.PeltaTixRequest

internal class PeltaTixLambda(
  private val repository: ApiRepository,
  private val request: PeltaTixRequest,
) : suspend () -> DataSourceResult<PeltaTixResponse> {
  override suspend fun invoke(): DataSourceResult<PeltaTixResponse> {
    return repository.apiService.updatePeltaTix(request).toDataSourceResult()
  }
}
