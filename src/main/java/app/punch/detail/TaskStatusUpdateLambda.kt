/*
 * Sends a task update and, on success, refreshes whichever task set in the list view model matches
 * the status of the task passed in. Success also hides the loading indicator; an error goes to
 * handleError instead.
 */
package app.punch.detail

import app.sync2.UpdateTaskRequestLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateTaskRequest
import com.solrolio.entity.task.Task
import com.solrolio.enums.TaskStatus

suspend fun taskStatusUpdateLambda(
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
            r.data?.task?.let {
                // The branch follows task.status of the argument, not of the returned task, and it
                // is the argument itself that goes back into the set. Any status other than PAUSED
                // or COMPLETED changes nothing.
                when (task.status)
                {
                    TaskStatus.PAUSED ->
                    {
                        val set = listViewModel.todoTasks.value
                        // The same task is removed and re-added, and the same set is reassigned to
                        // value so that it is published again. A null set is skipped.
                        set?.remove(task)
                        if (set != null)
                        {
                            set.add(task)
                            listViewModel.todoTasks.value = set
                        }
                    }
                    TaskStatus.COMPLETED ->
                    {
                        val set = listViewModel.completedTasks.value
                        set?.remove(task)
                        if (set != null)
                        {
                            set.add(task)
                            listViewModel.completedTasks.value = set
                        }
                    }
                    else ->
                    {
                    }
                }
            }
            viewModel.hideLoading()
        }
        is DataSourceResult.Error ->
        {
            viewModel.handleError(r.dataSourceError)
        }
    }
}
