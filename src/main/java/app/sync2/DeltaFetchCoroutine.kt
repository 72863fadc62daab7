/*
 * Logs a debug message, then runs the repository's delta project fetch and returns its result
 * unchanged.
 */
package app.sync2

import android.util.Log
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.ProjectsResponse

suspend fun ProjectRepository.deltaFetchCoroutine(): DataSourceResult<ProjectsResponse> {
    Log.d(
        "xtgs",
        "Executing API call for DELTA fetch"
    )
    return performDeltaFetch()
}
