package app.sync2

import app.api.isSuccessWithData
import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.response.ClockResponse

class ClockInOutSync(private val repository: PunchRepository, private val request: ClockInOutRequest) {
    suspend operator fun invoke(): DataSourceResult<ClockResponse> {
        return repository.apiService.autoPunchIn(request).also { result ->
            if (result.isSuccessWithData()) {

                // Runs only on a successful response with data: the punches it returns are stored
                // locally, or an empty list if it has none.
                repository.localQuery { repository.punchDao.insertPunches(result.body()?.punch ?: emptyList()) }
            }
        }.toDataSourceResult()
    }
}
