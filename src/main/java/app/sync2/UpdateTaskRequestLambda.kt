package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.UpdateTaskRequest

class UpdateTaskRequestLambda(
    val repository: TaskRepository,
    val taskId: String,
    val request: UpdateTaskRequest
) {
    /**
     * Sends taskId and request together to updateTask and wraps the response.
     */
    suspend operator fun invoke() =
        repository.apiService.updateTask(taskId, request).toDataSourceResult()
}
