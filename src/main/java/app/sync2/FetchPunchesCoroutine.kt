/*
 * Reads a project's punches from the punch DAO and always reports them as a success result, with
 * no API call.
 */
package app.sync2

import app.datasource.NetworkDataSource
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.response.PunchesResponse

suspend fun PunchRepository.fetchPunchesCoroutine(projectId: String?): DataSourceResult<PunchesResponse> {
    return NetworkDataSource.success(PunchesResponse(punchDao.getPunchesForProject(projectId) as List<Punch>))
}
