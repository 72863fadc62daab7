/*
 * Deletes all instant punch requests stored through the repository's DAO.
 */
package app.sync2

class FlushQueueLambda(
    private val service: PunchRepository,
) {
    suspend operator fun invoke() {
        service.instantlyPunchRequestDao.deleteAllRequests()
    }
}
