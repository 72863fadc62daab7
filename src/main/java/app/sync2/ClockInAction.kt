package app.sync2

import app.api.isSuccessWithData
import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.request.clockInOut.ClockInOutRequest

/**
 * Sends the clock-in request through autoPunchOut. A failed call, or one without data, is returned
 * before any local query runs.
 */
class ClockInAction(
    private val repository: PunchRepository,
    private val request: ClockInOutRequest
) {
  suspend operator fun invoke(): DataSourceResult<*> {
    val result = repository.apiService.autoPunchOut(request)
    if (!result.isSuccessWithData()) return result.toDataSourceResult()
    val evsaRia = result.body()?.punch
    // Only a non-empty punch list takes this branch. A null or empty list falls through to the
    // project lookup.
    if (!evsaRia.isNullOrEmpty()) {
      // The response carries punches: hand them to the local punch store.
      repository.localQuery { repository.punchDao.insertPunches(result.body()?.punch ?: emptyList()) }
      return result.toDataSourceResult()
    }
    // No punches in the response: look up the project's punch and pass its id to the local store.
    val projectId = request.punch.projectId
    val fetched = repository.localQuery { punchDataFetchCall(repository, projectId) }
    // A non-success fetch, missing data or an empty list leaves punch null, so the second local
    // query is skipped. The API result is returned either way.
    val punch = ((fetched as? DataSourceResult.Success<*>)?.data as List<*>?)?.firstOrNull() as Punch?
    if (punch != null) {
      repository.localQuery { repository.punchDao.deletePunchById(punch.id) }
    }
    return result.toDataSourceResult()
  }
}
