/*
 * Logs a debug message, then loads projects for the given company ids from the local database.
 */
package app.sync2

import android.util.Log
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.ProjectsResponse

suspend fun ProjectRepository.dbFallbackCoroutine(companyIds: Array<String>): DataSourceResult<ProjectsResponse> {
    Log.d(
        "xtgs",
        "Fallback to DB for full fetch"
    )
    return getProjectsFromDb(companyIds)
}
