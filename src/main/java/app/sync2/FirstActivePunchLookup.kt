/*
 * Answers from the local cache only: it reads the user's active punches and wraps the first one,
 * or null when there are none, in a success result.
 */
package app.sync2

import app.datasource.NetworkDataSource
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.response.ActivePunchResponse

internal suspend fun firstActivePunchLookup(
    repository: PunchRepository,
    userKey: String
): DataSourceResult<ActivePunchResponse> {
    val cachePunch = repository.punchDao.getActivePunchesByUser(userKey) as List<Punch>

    return NetworkDataSource.success(ActivePunchResponse(cachePunch.firstOrNull()))
}
