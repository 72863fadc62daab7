package app.punch.dao

import com.solrolio.entity.request.clockInOut.ClockInOutRequest

/**
 * Every member suspends, so callers must run inside a coroutine.
 */
interface ClockInOutRequestDao {

    suspend fun insertClockInOutRequest(request: ClockInOutRequest)

    suspend fun getRequestById(id: Int): ClockInOutRequest

    suspend fun syncPunches()

    suspend fun insertPunches()

    suspend fun getPunchesByProjectId(projectId: String?): ClockInOutRequest

}
