/*
 * Deletes every stored punch through the punch repository's DAO, returning Unit.
 */
package app.sync2

class ClearCacheLambda(
    private val service: PunchRepository,
) {
    suspend operator fun invoke() {
        service.punchDao.deleteAllPunches()
    }
}
