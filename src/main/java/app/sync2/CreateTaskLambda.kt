package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.TaskRequest

class CreateTaskLambda(
    val repository: TaskRepository,
    val request: TaskRequest
) {
    /**
     * Sends request to createTask and returns the wrapped response.
     */
    suspend operator fun invoke() =
        repository.apiService.createTask(request).toDataSourceResult()
}
