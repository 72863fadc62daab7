/*
 * Requests note punches for the id through the repository's apiService and converts the response.
 * Unlike FetchPunchesLambda, nothing is written to the local database.
 */
package app.sync2

import com.solrolio.datasource.core.DataSourceResult
import app.api.toDataSourceResult
import com.solrolio.entity.response.PunchesResponse

class FetchUserByIdLambda(
    private val repository: PunchRepository,
    private val id: String
) : suspend () -> DataSourceResult<PunchesResponse> {
    override suspend fun invoke(): DataSourceResult<PunchesResponse> =
        repository.apiService.getNotePunches(id).toDataSourceResult()
}
