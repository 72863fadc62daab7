/*
 * Calls deleteDailyComment with the id on the given source's workLogApi and converts the response
 * to a DataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult

class FetchCompanyLambda(
    private val repository: TravelTimeDataSource,
    private val id: String
) {
    suspend operator fun invoke(): DataSourceResult<*> =
        repository.workLogApi.deleteDailyComment(id).toDataSourceResult()
}
