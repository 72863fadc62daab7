package app.punch.detail

import app.sync2.UpdateTaskRequestLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateTaskRequest
import com.solrolio.entity.task.Task

suspend fun updateTaskLambda(
    viewModel: PunchDetailViewModel,
    listViewModel: PunchDetailViewModel,
    taskId: String,
    request: UpdateTaskRequest,
    task: Task
)
{
    when (val r = viewModel.taskRepository.apiCall(UpdateTaskRequestLambda(viewModel.taskRepository, taskId, request)))
    {
        is DataSourceResult.Success ->
        {
            // A success without a task skips the move but still hides loading.
            val updatedTask = r.data?.task
            updatedTask?.let {
                listViewModel.moveTask(
                    task, updatedTask, listViewModel.todoTasks, listViewModel.completedTasks
                )
            }
            viewModel.hideLoading()
        }
        is DataSourceResult.Error ->
        {
            viewModel.handleError(r.dataSourceError)
        }
    }
}
