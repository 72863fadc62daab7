/*
 * Fetches the user's profile inside apiCall as a data-source result.
 */
package app.sync2

import app.api.toDataSourceResult

suspend fun fetchAllLambda2(repository: UserRepository) = repository.apiCall { repository.api.getUserProfile().toDataSourceResult() }
