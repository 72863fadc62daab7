/*
 * Callable that posts an instant add-punch request and returns the converted response with an
 * unspecified result type; nothing is stored locally.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.instantly.InstantlyAddPunchRequest

internal class InstantAddPunchLambda(
  private val repository: PunchRepository,
  private val request: InstantlyAddPunchRequest,
) {
  suspend operator fun invoke(): DataSourceResult<*> {
    return repository.apiService.addInstantPunch(request).toDataSourceResult()
  }
}
