package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult

suspend fun CrewApiDataSource.stringCallCoroutine(crewId: String): DataSourceResult<Unit> {
    // Deletes the crew by id; success is judged by the status code (the reply has no body).
    return api.deleteCrew(crewId).toDataSourceResult()
}
