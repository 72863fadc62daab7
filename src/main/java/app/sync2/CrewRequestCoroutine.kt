/*
 * Sends a crew creation request to the API and returns the reply wrapped as a DataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.CrewResponse
import com.solrolio.entity.request.CrewRequest

suspend fun CrewApiDataSource.crewRequestCoroutine(crewRequest: CrewRequest): DataSourceResult<CrewResponse> {
    return api.createCrew(crewRequest).toDataSourceResult()
}
