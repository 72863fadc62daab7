package app.punch.dao

import com.solrolio.entity.request.clockInOut.ClockInOutRequest

/**
 * Every member suspends, so callers must run inside a coroutine.
 */
interface ClockInOutRequestDao {

    suspend fun insertClockInOutRequest(request: ClockInOutRequest)

    /**
     * Deletes the request with this id.
     */
    suspend fun getRequestById(id: Int)

    /**
     * Deletes every queued request.
     */
    suspend fun syncPunches()

    /**
     * Returns every queued request.
     */
    suspend fun insertPunches(): List<ClockInOutRequest>

    suspend fun getPunchesByProjectId(projectId: String?): List<ClockInOutRequest>

}
