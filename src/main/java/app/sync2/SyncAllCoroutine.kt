package app.sync2

import app.api.toDataSourceResult

suspend fun CrewApiDataSource.syncAllCoroutine(): DataSourceResult<List<Crew?>> {
    // Entries in the crew list may be null, so callers must handle missing crews.
    return toDataSourceResult(api.getCompanyCrews())
}
