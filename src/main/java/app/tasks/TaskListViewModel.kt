/*
 * Backs the task list screen for one project. It reads the project arguments from saved state,
 * loads the tasks at construction and turns them into a grouped list, and routes create, update
 * and delete requests to action classes. Each action runs in viewModelScope, shows loading first
 * and calls loadTasks on success, so the list is rebuilt from the repository after every change.
 */
package app.tasks

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation2.ActionToTaskFragment
import app.navigation2.TaskListFragmentArgs
import app.onboarding3.BaseViewModel
import app.sync2.TaskRepository
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateTaskRequest
import com.solrolio.entity.task.Task
import com.solrolio.entity.task.TaskItem
import com.solrolio.enums.TaskScreenType
import com.solrolio.enums.TaskStatus
import kotlinx.coroutines.launch
import app.ui.getExtraIfExist

class TaskListViewModel(
    savedStateHandle: SavedStateHandle,
    val taskRepository: TaskRepository
) : BaseViewModel() {

    val args: TaskListFragmentArgs
    val tasks = MutableLiveData<List<TaskItem>>()
    val isEmpty = MutableLiveData<Boolean>()

    init {
        // Read the navigation arguments from the saved state
        if (!savedStateHandle.contains("projectId")) {
            throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
        }
        val projectId = savedStateHandle.get<String>("projectId")
            ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value")
        // isProjectActive is optional and defaults to false, but a key that is present with a null
        // value is rejected.
        val isProjectActive: Boolean
        if (savedStateHandle.contains("isProjectActive")) {
            isProjectActive = savedStateHandle.get<Boolean>("isProjectActive")
                ?: throw IllegalArgumentException("Argument \"isProjectActive\" of type boolean does not support null values")
        } else {
            isProjectActive = false
        }
        args = TaskListFragmentArgs(projectId, isProjectActive)
        loadTasks()
    }

    /**
     * Awaits clearLocalData for the project and, on success, builds the rows from result.data.
     * hideLoading runs only on the success path; an error goes to handleError.
     */
    fun loadTasks() {
        viewModelScope.launch {
            when (val result = taskRepository.clearLocalData(args.projectId)) {
                is DataSourceResult.Success -> {
                    val tasksResponse = result.data
                    tasksResponse?.let {
                        val taskListItems = mutableListOf<TaskItem>()
                        val tasksIncomplete = mutableListOf<Task>()
                        val tasksCompleted = mutableListOf<Task>()

                        // Any status other than INCOMPLETED, not only COMPLETED, lands in the
                        // completed group.
                        for (task in it.tasks) {
                            if (task.status == TaskStatus.INCOMPLETED)
                                tasksIncomplete.add(task)
                            else
                                tasksCompleted.add(task)
                        }

                        // A header is added only for a group that is not empty. For example, two
                        // incomplete tasks and one completed task give five rows: a header, the
                        // two tasks with the newest date first, a header, then the one completed
                        // task.
                        if (tasksIncomplete.isNotEmpty()) {
                            taskListItems += TaskItem.TaskHeaderItem(TaskStatus.INCOMPLETED.title)
                            taskListItems += tasksIncomplete.sortedWith(TaskDateComparator()).map { task -> TaskItem.TaskListItem(task) }
                        }

                        if (tasksCompleted.isNotEmpty()) {
                            taskListItems += TaskItem.TaskHeaderItem(TaskStatus.COMPLETED.title)
                            taskListItems += tasksCompleted.sortedWith(TaskUpdatedAtComparator()).map { task -> TaskItem.TaskListItem(task) }
                        }

                        // tasks is posted asynchronously while isEmpty below is set at once, so
                        // observers can see isEmpty change before the new rows arrive.
                        tasks.postValue(taskListItems)
                    }
                    // True when the response is null or holds no tasks.
                    isEmpty.value = tasksResponse?.tasks.isNullOrEmpty()
                    hideLoading()
                }
                is DataSourceResult.Error -> handleError(result.dataSourceError)
            }
        }
    }

    /**
     * Index 0 selects the create-task branch of TaskActionLambda, which casts this view model back
     * to TaskListViewModel.
     */
    fun createTask(description: String) = TaskActionLambda(this, 0).invoke(description)

    fun updateTask(taskId: String, updateTaskRequest: UpdateTaskRequest) {
        showLoading()
        viewModelScope.launch { UpdateTaskAction(this@TaskListViewModel, taskId, updateTaskRequest).invoke() }
    }

    // The dialog's result carries the confirmation under "key.action.confirm.result" and the id under "task.id".
    fun onDeleteTaskConfirmed(bundle: Bundle) =
        bundle.getExtraIfExist("key.action.confirm.result", TaskDeleteConfirmCallback(this, bundle))

    fun onAddTaskClick() {
        // Adding is blocked for an inactive project, which includes the case where isProjectActive
        // was absent from the arguments.
        if (args.isProjectActive)
            navigateTo(ActionToTaskFragment(TaskScreenType.CREATE, null))
        else
            showMessageResId(R.string.message_add_task_in_active_project)
    }
}
