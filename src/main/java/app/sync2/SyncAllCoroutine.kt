/*
 * Fetches all of the company's crews from the API, wrapped as a DataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.CrewsResponse

suspend fun CrewApiDataSource.syncAllCoroutine(): DataSourceResult<CrewsResponse> {
    return api.getCompanyCrews().toDataSourceResult()
}
