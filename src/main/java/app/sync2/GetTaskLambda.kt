/*
 * Deletes the task with taskId through the task API; the converted result carries no payload
 * (Unit).
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult

class GetTaskLambda(
    val repository: TaskRepository,
    val taskId: String
) : suspend () -> DataSourceResult<Unit> {
    override suspend fun invoke() =
        repository.apiService.deleteTask(taskId).toDataSourceResult()
}
