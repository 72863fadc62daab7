/*
 * Loads a project's tasks from the repository and exposes them as a sectioned list for display:
 * incomplete tasks come under one header, followed by completed tasks under another. Construction
 * reads the navigation arguments from the saved state and immediately starts the first load, so
 * taskArgs must be set before loadTasks runs. Adding a task goes to the create screen only when
 * the project is active; otherwise a toast is shown. An edited task arriving in a result bundle is
 * sent back as an update, and a successful update reloads the whole list.
 */
package com.solrolio.viewModel.task

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateTaskRequest
import com.solrolio.entity.task.Task
import com.solrolio.entity.task.TaskItem
import com.solrolio.enums.TaskScreenType
import com.solrolio.enums.TaskStatus
import kotlinx.coroutines.launch
import app.onboarding3.BaseViewModel
import se.TaskArgs
import se.TaskScreenAction
import app.sync2.TaskRepository

class TaskListViewModel(
    savedStateHandle: SavedStateHandle,
    val taskRepository: TaskRepository
) : BaseViewModel() {

    val tasks = MutableLiveData<List<TaskItem>>()
    val isLoading = MutableLiveData<Boolean>()
    val taskArgs: TaskArgs

    init {
        // projectId is mandatory, and construction throws if it is absent or null, before any load
        // starts.
        if (!savedStateHandle.contains("projectId")) {
            throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
        }
        val projectId = savedStateHandle.get<String>("projectId")
            ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value")
        // isProjectActive is optional and defaults to false, which makes onAddTaskClicked show the
        // error toast instead of navigating.
        val isActive = if (savedStateHandle.contains("isProjectActive")) {
            savedStateHandle.get<Boolean>("isProjectActive")
                ?: throw IllegalArgumentException("Argument \"isProjectActive\" of type boolean does not support null values")
        } else {
            false
        }
        // This must be assigned before loadTasks, because the coroutine reads taskArgs.projectId.
        taskArgs = TaskArgs(projectId, isActive)
        loadTasks()
    }

    fun loadTasks() {
        viewModelScope.launch {
            when (val result = taskRepository.getTasks(taskArgs.projectId)) {
                is DataSourceResult.Success -> {
                    val data = result.data

                    // When the response carries no task list, the tasks LiveData is not posted, so
                    // whatever list was shown before stays.
                    data?.tasks?.let { tasks ->
                        val incompleteTasks: MutableList<Task> = mutableListOf()
                        val completedTasks: MutableList<Task> = mutableListOf()

                        tasks.forEach {
                            // Every status other than INCOMPLETED lands in the completed group.
                            if (it.status == TaskStatus.INCOMPLETED) {
                                incompleteTasks.add(it)
                            } else {
                                completedTasks.add(it)
                            }
                        }

                        val taskItemList: MutableList<TaskItem> = mutableListOf()

                        // A header is added only for a non-empty group; for example, 2 incomplete
                        // and 0 completed tasks yield [incomplete header, task, task].
                        if (incompleteTasks.isNotEmpty()) {
                            taskItemList.add(
                                TaskItem.TaskHeaderItem(
                                    TaskStatus.INCOMPLETED.title
                                )
                            )
                            // Sorting by _id gives a fixed order within each group, whatever order
                            // the repository returned.
                            incompleteTasks.sortedBy { it._id }.forEach {
                                taskItemList.add(TaskItem.TaskListItem(it))
                            }
                        }

                        if (completedTasks.isNotEmpty()) {
                            taskItemList.add(
                                TaskItem.TaskHeaderItem(
                                    TaskStatus.COMPLETED.title
                                )
                            )
                            completedTasks.sortedBy { it._id }.forEach {
                                taskItemList.add(TaskItem.TaskListItem(it))
                            }
                        }

                        // postValue can be called from any thread, and observers receive the value
                        // on the main thread.
                        this@TaskListViewModel.tasks.postValue(taskItemList)
                    }

                    // This becomes true when the response has no tasks or an empty list, and false
                    // otherwise.
                    isLoading.value = data?.tasks.isNullOrEmpty()

                    hideLoading()
                }

                is DataSourceResult.Error -> {
                    // The error from the data source is handed to the base class's showError.
                    showError(result.dataSourceError)
                }
            }
        }
    }

    fun onAddTaskClicked() {
        if (taskArgs.isProjectActive) {
            navigate(TaskScreenAction(TaskScreenType.CREATE, null))
        } else {
            showToast(R.string.fr_task_add_task_error_message)
        }
    }

    fun handleTaskEdited(bundle: Bundle) {
        // From API 33 the typed getParcelable overload is used; older versions use the deprecated
        // untyped call with a safe cast, so a value of another type becomes null.
        val task: Task? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("task.edited", Task::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("task.edited") as? Task
        }

        // A missing or wrongly typed bundle entry makes this a no-op: no loading is shown and no
        // request is sent.
        task?.let {

            // Only the description goes into the update request; the task itself is identified by
            // its _id in the call.
            val request = UpdateTaskRequest(task.description)

            showLoading()

            viewModelScope.launch {
                when (val result = taskRepository.updateTask(task._id, request)) {
                    is DataSourceResult.Success -> {
                        // Success reloads the full list instead of patching the one edited item,
                        // so the grouping and sorting are redone.
                        loadTasks()
                    }

                    is DataSourceResult.Error -> {
                        showError(result.dataSourceError)
                    }
                }
            }

        }
    }
}
