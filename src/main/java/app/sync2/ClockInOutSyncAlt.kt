package app.sync2

import app.api.isSuccessWithData
import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.response.ClockResponse

class ClockInOutSyncAlt(private val repository: PunchRepository, private val request: ClockInOutRequest) :
    suspend () -> DataSourceResult<ClockResponse> {
    override suspend fun invoke(): DataSourceResult<ClockResponse> {
        return repository.apiService.punchOut(request).also { result ->
            if (result.isSuccessWithData()) {

                // Runs only on a successful punch-out with data: the returned punches are stored
                // locally, or an empty list if none.
                repository.localQuery { repository.punchDao.insertPunches(result.body()?.punch ?: emptyList()) }
            }
        }.toDataSourceResult()
    }
}
