package app.sync2

class ClearUsersAction(private val repository: UserRepository) {
  /**
   * Calls userDao.deleteAllUsers directly, outside repository.localQuery, and returns nothing.
   */
  suspend operator fun invoke() {
    repository.userDao.deleteAllUsers()
  }
}
