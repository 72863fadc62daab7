/*
 * Invoking the object returns the repository userDao's getAllUsers result.
 */
package app.sync2

class FetchStepAction(val service: ProjectRepository) {

    suspend operator fun invoke() = service.userDao.getAllUsers()
}
