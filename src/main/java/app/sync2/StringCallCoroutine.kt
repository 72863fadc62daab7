package app.sync2

import app.api.toDataSourceResult

suspend fun CrewApiDataSource.stringCallCoroutine(crewId: String): DataSourceResult<String> {
    // Deletes the crew by id; the server's reply is exposed as a plain String.
    return toDataSourceResult(api.deleteCrew(crewId))
}
