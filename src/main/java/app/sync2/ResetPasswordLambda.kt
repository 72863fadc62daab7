/*
 * Passes username and password to the user API's getLeaderboard call, wrapped by
 * toDataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult

class ResetPasswordLambda(
    private val source: UserRepository,
    private val username: String,
    private val password: String,
) {
    suspend operator fun invoke() = source.api.getLeaderboard(username, password).toDataSourceResult()
}
