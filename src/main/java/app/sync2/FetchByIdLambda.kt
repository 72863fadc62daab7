package app.sync2

import app.api.toDataSourceResult

/**
 * The id goes to inviteUser unchanged, which sends the user's invite again; nothing is read locally.
 */
suspend fun fetchByIdLambda(repository: UserRepository, id: String) = repository.apiCall { repository.api.inviteUser(id).toDataSourceResult() }
