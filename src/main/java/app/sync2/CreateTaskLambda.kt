/*
 * Sends a TaskRequest to the task API's create call and returns the converted response as a
 * suspend function value.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.TaskResponse
import com.solrolio.entity.request.TaskRequest

class CreateTaskLambda(
    val repository: TaskRepository,
    val request: TaskRequest
) : suspend () -> DataSourceResult<TaskResponse> {
    override suspend fun invoke() =
        repository.apiService.createTask(request).toDataSourceResult()
}
