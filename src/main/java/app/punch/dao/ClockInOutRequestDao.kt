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
    suspend fun deleteRequestById(id: Int)

    /**
     * Deletes every queued request.
     */
    suspend fun deleteAllRequests()

    /**
     * Returns every queued request.
     */
    suspend fun getAllRequests(): List<ClockInOutRequest>

    suspend fun getRequestsByProjectId(projectId: String?): List<ClockInOutRequest>

}
