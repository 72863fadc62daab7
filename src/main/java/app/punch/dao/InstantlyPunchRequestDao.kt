package app.punch.dao

import com.solrolio.entity.request.instantly.InstantlyAddPunchRequest

/**
 * The instantly_add_punch_request queue. Every call suspends, so it must be made from a coroutine.
 */
public interface InstantlyPunchRequestDao {
  public suspend fun addPunch(request: InstantlyAddPunchRequest)

  /**
   * Returns every queued request.
   */
  public suspend fun getAllRequests(): List<InstantlyAddPunchRequest>

  /**
   * Deletes every queued request.
   */
  public suspend fun deleteAllRequests()
}
