/*
 * Returns clockInOutRequestDao.getAllRequests() unchanged when invoked, without wrapping it in a
 * DataSourceResult.
 */
package app.sync2

class CurrentUserLambda(
    private val owner: PunchRepository
) {
    suspend operator fun invoke() = owner.clockInOutRequestDao.getAllRequests()
}
