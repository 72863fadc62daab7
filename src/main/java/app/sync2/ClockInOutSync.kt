package app.sync2

import app.api.isSuccessWithData
import app.api.toDataSourceResult
import com.solrolio.entity.request.clockInOut.ClockInOutRequest

class ClockInOutSync(private val repository: PunchRepository, private val request: ClockInOutRequest) {
    suspend operator fun invoke(): DataResult<ClockInOutResult> {
        return repository.apiService.autoPunchIn(request).also { result ->
            if (result.isSuccessWithData()) {

                // Runs only on a successful response with data: the punches it returns are deleted
                // locally, or an empty list if it has none.
                repository.localQuery { repository.punchDao.deletePunches(result.data?.punch ?: emptyList()) }
            }
        }.toDataSourceResult()
    }
}
