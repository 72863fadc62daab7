/*
 * Deletes the user with the given key through the repository's API and converts the response with
 * toDataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult

/**
 * Implementing the suspend function type lets it be passed wherever a suspend () ->
 * DataSourceResult<Unit> is expected.
 */
class LocationFetchLambda(private val repository: UserRepository, private val key: String) : suspend () -> DataSourceResult<Unit> {
    override suspend operator fun invoke() =
        repository.api.deleteUser(key).toDataSourceResult()
}
