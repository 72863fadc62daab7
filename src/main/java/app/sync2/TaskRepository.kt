/*
 * Gives the task lambdas the task API inside a network-aware data source on Dispatchers.IO.
 */
package app.sync2

import app.api.TaskApi
import app.api.toDataSourceResult
import app.datasource.NetworkDataSource
import app.media.capture.NetworkStateMonitor
import kotlinx.coroutines.Dispatchers

class TaskRepository(
    networkStateProvider: NetworkStateMonitor,
    val apiService: TaskApi
) : NetworkDataSource(Dispatchers.IO, networkStateProvider) {

    /**
     * Gives fetch a network call that lists tasks for taskId with the other two arguments null,
     * and a local query that returns emptyDBDataSuccess().
     */
    suspend fun clearLocalData(
        taskId: String
    ) = fetch(
        networkCall = {
            apiService.getTasksForProject(
                taskId,
                null,
                null
            ).toDataSourceResult()
        },
        localQuery = { emptyDBDataSuccess() }
    )
}
