/*
 * Passes the task id through the repository's apiCall, wrapped in GetTaskLambda. On success it
 * reloads the list; on error it forwards the data source error to the view model.
 */
package app.tasks

import app.sync2.GetTaskLambda
import com.solrolio.datasource.core.DataSourceResult

class DeleteTaskAction(private val viewModel: TaskListViewModel, private val id: String?) {

    suspend operator fun invoke() {
        // The id must be non-null here, because the !! throws before any repository call is made.
        val deleteTaskResult = viewModel.taskRepository.apiCall(
            GetTaskLambda(
                repository = viewModel.taskRepository,
                taskId = id!!
            )
        )
        when (deleteTaskResult) {
            is DataSourceResult.Success -> {
                viewModel.loadTasks()
            }
            is DataSourceResult.Error -> {
                viewModel.handleError(deleteTaskResult.dataSourceError)
            }
        }
    }
}
