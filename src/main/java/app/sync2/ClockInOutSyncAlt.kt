package app.sync2

import app.api.isSuccessWithData
import app.api.toDataSourceResult
import com.solrolio.entity.request.clockInOut.ClockInOutRequest

class ClockInOutSyncAlt(private val repository: PunchRepository, private val request: ClockInOutRequest) {
    suspend operator fun invoke(): DataResult<ClockInOutResult> {
        return repository.apiService.punchOut(request).also { result ->
            if (result.isSuccessWithData()) {

                // Runs only on a successful punch-out with data: the returned punches are deleted
                // locally, or an empty list if none.
                repository.localQuery { repository.punchDao.deletePunches(result.data?.punch ?: emptyList()) }
            }
        }.toDataSourceResult()
    }
}
