package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.CrewRequest

suspend fun CrewApiDataSource.crewRequestCoroutine(crewRequest: CrewRequest): DataSourceResult<CrewApiResponse> {
    // Creates the crew on the server only; nothing is written locally.
    return toDataSourceResult(api.createCrew(crewRequest))
}
