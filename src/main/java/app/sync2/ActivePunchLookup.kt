/*
 * Fetches a user's active punch from the API, saves any returned punch to the local cache, and
 * clears the user's cached active punches when the API answers with a bad-request error.
 */
package app.sync2

import app.api.isSuccessWithData
import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.ActivePunchResponse
import com.solrolio.enums.DataSourceType
import com.solrolio.enums.ErrorType

internal suspend fun activePunchLookup(
    repository: PunchRepository,
    userKey: String
): DataSourceResult<ActivePunchResponse> {
    val response = repository.apiService.getActivePunch(userKey)
    if (response.isSuccessWithData()) {
        response.body()?.punch?.let { punch ->
            val punches = listOf(punch)
            // The punch DAO's list insert.
            repository.localQuery { repository.punchDao.insertPunches(punches) }
        }
    }
    val result = response.toDataSourceResult()
    // A bad request from the API clears this user's cached active punches. The error result itself
    // is returned unchanged in both branches.
    return if (result.source == DataSourceType.API_SERVICE && result is DataSourceResult.Error && result.dataSourceError.errorType == ErrorType.BAD_REQUEST) {
        repository.punchDao.deleteActivePunchesByUser(userKey)
        result
    } else {
        result
    }
}
