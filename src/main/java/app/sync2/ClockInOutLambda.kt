/*
 * Sends a punch-in request and, only when it succeeds with data, stores the returned punches
 * locally before returning the converted response.
 */
package app.sync2

import app.api.isSuccessWithData
import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.response.ClockResponse

internal class ClockInOutLambda(
  private val repository: PunchRepository,
  private val request: ClockInOutRequest,
) : suspend () -> DataSourceResult<ClockResponse> {
  override suspend fun invoke(): DataSourceResult<ClockResponse> {
    val response = repository.apiService.punchIn(request)
    if (!response.isSuccessWithData()) {
      // HTTP 409 is parsed by conflictError with the ClockResponse serializer; other failures
      // convert unchanged, with no local write.
      return if (response.raw().code == 409) {
        repository.conflictError(response, ClockResponse.serializer())
      } else {
        response.toDataSourceResult()
      }
    }
    repository.localQuery {
      // A missing body or punch list inserts an empty list.
      val punch = response.body()?.punch ?: emptyList()
      repository.punchDao.insertPunches(punch)
    }
    return response.toDataSourceResult()
  }
}
