/*
 * Returns all users stored through the local user DAO.
 */
package app.sync2

class FetchListLambda(
    private val source: UserRepository,
) {
    suspend operator fun invoke() = source.userDao.getAllUsers()
}
