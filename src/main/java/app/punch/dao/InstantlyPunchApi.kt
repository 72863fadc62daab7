package app.punch.dao

import com.solrolio.entity.request.instantly.InstantlyAddPunchRequest

/**
 * Every call suspends, so it must be made from a coroutine.
 */
public interface InstantlyPunchApi {
  public suspend fun addPunch(request: InstantlyAddPunchRequest)

  public suspend fun submitRequest(): List<InstantlyAddPunchRequest>

  public suspend fun submitBatch()
}
