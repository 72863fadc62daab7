package app.punch.dao

/**
 * Every member suspends, so callers need a coroutine or another suspend function.
 */
interface ClockInOutRequestDao2 {

  suspend fun insertRequests(requests: List<ClockRequest>)

  suspend fun loadRequests(): List<MTClockInOutRequest>

  suspend fun runInTransaction()

}
