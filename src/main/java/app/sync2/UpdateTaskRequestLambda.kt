/*
 * Updates the task with taskId from an UpdateTaskRequest through the task API and returns the
 * converted TaskResponse result; each invoke sends the request again.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.TaskResponse
import com.solrolio.entity.request.UpdateTaskRequest

class UpdateTaskRequestLambda(
    val repository: TaskRepository,
    val taskId: String,
    val request: UpdateTaskRequest
) : suspend () -> DataSourceResult<TaskResponse> {
    override suspend fun invoke() =
        repository.apiService.updateTask(taskId, request).toDataSourceResult()
}
