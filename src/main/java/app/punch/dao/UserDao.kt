package app.punch.dao

import com.solrolio.entity.user.User

/**
 * The user table. Every member suspends, so callers need a coroutine or another suspend function.
 */
interface UserDao {

  /**
   * Deletes every user.
   */
  suspend fun deleteAllUsers()

  /**
   * Inserts or replaces the given users.
   */
  suspend fun insertUsers(users: List<User>)

  /**
   * Returns every user.
   */
  suspend fun getAllUsers(): List<User>

}
