/*
 * Sends an UpdateTaskRequest for one task id through the repository's apiCall, wrapped in
 * UpdateTaskRequestLambda. On success it reloads the list; on error it passes the data source
 * error to the view model.
 */
package app.tasks

import app.sync2.UpdateTaskRequestLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateTaskRequest

class UpdateTaskAction(private val viewModel: TaskListViewModel, private val id: String?, private val taskRequest: UpdateTaskRequest) {

    suspend operator fun invoke() {
        // The id must be non-null, because the !! throws before the request is made.
        val updateTaskResult = viewModel.taskRepository.apiCall(
            UpdateTaskRequestLambda(
                repository = viewModel.taskRepository,
                taskId = id!!,
                request = taskRequest
            )
        )
        when (updateTaskResult) {
            is DataSourceResult.Success -> {
                viewModel.loadTasks()
            }
            is DataSourceResult.Error -> {
                viewModel.handleError(updateTaskResult.dataSourceError)
            }
        }
    }
}
