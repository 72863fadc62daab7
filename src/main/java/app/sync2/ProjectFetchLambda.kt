/*
 * Deletes the note identified by key through the clock repository's API, returning a payload-free
 * converted result.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult

class ProjectFetchLambda(
    val repository: ClockRepository,
    val key: String
) : suspend () -> DataSourceResult<Unit> {
    override suspend fun invoke() =
        repository.apiService.deleteNote(key).toDataSourceResult()
}
