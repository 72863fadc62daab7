package app.sync2

import app.api.toDataSourceResult

class LocationFetchLambda(private val repository: UserRepository, private val key: String) {
    /**
     * Calls deleteUser with the given key and wraps the API result.
     */
    suspend operator fun invoke() =
        repository.api.deleteUser(key).toDataSourceResult()
}
