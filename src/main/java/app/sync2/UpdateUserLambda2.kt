/*
 * Fetches punch hours via getUserPunchHours, passing id, firstArg and secondArg in that order,
 * then converts the reply with toDataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult

class UpdateUserLambda2(
    private val owner: PunchRepository,
    private val id: String,
    private val firstArg: String,
    private val secondArg: String
) {
    suspend operator fun invoke() = owner.apiService.getUserPunchHours(id, firstArg, secondArg).toDataSourceResult()
}
