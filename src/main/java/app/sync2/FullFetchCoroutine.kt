/*
 * Logs a debug message, then runs the repository's full project fetch for the given company ids.
 */
package app.sync2

import android.util.Log
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.ProjectsResponse

suspend fun ProjectRepository.fullFetchCoroutine(companyIds: Array<String>): DataSourceResult<ProjectsResponse> {
    Log.d(
        "xtgs",
        "Executing API call for FULL fetch"
    )
    return performFullFetch(companyIds)
}
