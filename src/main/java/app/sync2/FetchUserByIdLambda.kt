package app.sync2

import com.solrolio.datasource.core.DataSourceResult
import app.api.toDataSourceResult

class FetchUserByIdLambda(
    private val repository: PunchRepository,
    private val id: String
) {
    /**
     * Makes a single network call and writes nothing to local storage.
     */
    suspend operator fun invoke(): DataSourceResult<*> =
        repository.apiService.getNotePunches(id).toDataSourceResult()
}
