package app.punch.dao

import com.solrolio.entity.user.User

/**
 * Every member suspends, so callers need a coroutine or another suspend function.
 */
interface ClockInOutRequestDao2 {

  suspend fun insertRequests()

  suspend fun loadByIds(arg: List<User>)

  suspend fun runInTransaction(): List<User>

}
