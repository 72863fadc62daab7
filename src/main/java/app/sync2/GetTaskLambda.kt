package app.sync2

import app.api.toDataSourceResult

class GetTaskLambda(
    val repository: TaskRepository,
    val taskId: String
) {
    /**
     * Sends a delete for taskId and wraps the response as a data-source result.
     */
    suspend operator fun invoke() =
        repository.apiService.deleteTask(taskId).toDataSourceResult()
}
