/*
 * Fetches punches from the API and stores them locally when the response succeeds with data. The
 * network response is converted and returned whether or not anything was stored.
 */
package app.sync2

import app.api.isSuccessWithData
import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.PunchesResponse

class FetchPunchesLambda(
    private val repository: PunchRepository,
    private val id: String?,
    private val position: Int?,
    private val dataFrom: String?,
    private val dateTo: String?,
    private val fetchDeleted: Boolean?
) : suspend () -> DataSourceResult<PunchesResponse> {
    override suspend fun invoke(): DataSourceResult<PunchesResponse> {
        // Every filter is nullable and is forwarded to the API unchanged.
        val raw = repository.apiService.getProjectPunches(
            id, position, dataFrom, dateTo, fetchDeleted
        )
        if (raw.isSuccessWithData()) {
            // A successful response whose punches are null still leads to an insert, of an empty
            // list.
            val data = raw.body()?.punches ?: emptyList()
            repository.localQuery { repository.punchDao.insertPunches(data) }
        }
        return raw.toDataSourceResult()
    }
}
