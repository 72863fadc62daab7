/*
 * Serves a delta fetch from the local database instead of the network. It logs the fallback, then
 * returns the stored projects that match the given keys.
 */
package app.sync2

import android.util.Log
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.ProjectsResponse

internal class FallbackDeltaFetch(private val dataSource: ProjectRepository, private val keys: Array<String>) {
    suspend operator fun invoke(): DataSourceResult<ProjectsResponse> {
        Log.d("xtgs", "Fallback to DB for delta fetch")
        return dataSource.getProjectsFromDb(keys)
    }
}
