/*
 * Sends a TaskRequest through the repository's apiCall, wrapped in CreateTaskLambda. On success it
 * reloads the task list; on error it passes the data source error to the view model's error
 * handling.
 */
package app.tasks

import app.sync2.CreateTaskLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.TaskRequest

class CreateTaskAction(private val viewModel: TaskListViewModel, private val taskRequest: TaskRequest) {

    suspend operator fun invoke() {
        val createTaskResult = viewModel.taskRepository.apiCall(
            CreateTaskLambda(
                repository = viewModel.taskRepository,
                request = taskRequest
            )
        )
        when (createTaskResult) {
            is DataSourceResult.Success -> {
                // On success, loadTasks hides the loading state that TaskActionLambda turned on
                // before it launched this action.
                viewModel.loadTasks()
            }
            is DataSourceResult.Error -> {
                viewModel.handleError(createTaskResult.dataSourceError)
            }
        }
    }
}
