package app.sync2

import app.api.toDataSourceResult

/**
 * The id goes to getUser unchanged; nothing is read locally.
 */
suspend fun fetchByIdLambda(repository: UserRepository, id: String) = repository.apiCall { repository.api.getUser(id).toDataSourceResult() }
