/*
 * Fetches the user named username from the user API, wrapped by toDataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult

class CheckUsernameLambda(
    private val source: UserRepository,
    private val username: String,
) {
    suspend operator fun invoke() =
        source.api.getUser(username).toDataSourceResult()
}
