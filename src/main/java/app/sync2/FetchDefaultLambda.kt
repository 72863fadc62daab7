/*
 * Callable that requests the no-punch reasons from the API and returns them converted to a
 * DataSourceResult of TimeOffReasonsResponse.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.TimeOffReasonsResponse

internal class FetchDefaultLambda(
  private val repository: ApiRepository,
) {
  suspend operator fun invoke(): DataSourceResult<TimeOffReasonsResponse> {
    return repository.apiService.getNoPunchReasons().toDataSourceResult()
  }
}
