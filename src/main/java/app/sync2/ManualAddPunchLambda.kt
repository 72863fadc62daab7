/*
 * Callable that sends a manual add-punch request and returns a DataSourceResult, treating HTTP 409
 * separately from every other status.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.ManuallyAddPunchRequest
import com.solrolio.entity.response.ManuallyAddPunchesResponse

internal class ManualAddPunchLambda(
  private val repository: PunchRepository,
  private val request: ManuallyAddPunchRequest,
) {
  suspend operator fun invoke(): DataSourceResult<*> {
    val response = repository.apiService.addManualPunch(request)
    // A 409 goes to conflictError with the ManuallyAddPunchesResponse serializer; any other
    // status, success or failure, goes through toDataSourceResult.
    return if (response.raw().code == 409) {
      repository.conflictError(response, ManuallyAddPunchesResponse.serializer())
    } else {
      response.toDataSourceResult()
    }
  }
}
