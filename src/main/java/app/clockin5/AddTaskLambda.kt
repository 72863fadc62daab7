/*
 * Creates a task from a description for the selected project, packaged as a function object the
 * view model can pass as a callback. It records the keep-project reason, shows loading and runs
 * the repository call in the view model's scope. A success publishes the returned task and hides
 * loading, while an error goes to the view model's error handler.
 */
package app.clockin5

import androidx.lifecycle.viewModelScope
import app.sync2.CreateTaskLambda
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.TaskRequest
import com.solrolio.enums.SnackbarType
import com.solrolio.enums.onclock.KeepCurrentProjectReason
import kotlinx.coroutines.launch

internal class AddTaskLambda(private val viewModel: ClockInMainViewModel) : (String) -> Unit {
    override fun invoke(description: String) {
        // Set before the project check, so it changes even when nothing else runs.
        viewModel.keepProjectReason = KeepCurrentProjectReason.ADD_TASK

        // With no selected project the call does nothing.
        val projectId = viewModel.getSelectedProject()?._id

        if (projectId != null) {
            val entity = TaskRequest(
                projectId,
                description
            )

            viewModel.showLoading()

            viewModel.viewModelScope.launch {
                viewModel.taskRepository.apiCall(CreateTaskLambda(viewModel.taskRepository, entity)).let { result->
                    when (result) {
                        is DataSourceResult.Success -> {
                            // A success with no data or no task still hides loading below but
                            // publishes nothing, and the success snackbar only shows when no punch
                            // is active.
                            result.data?.task?.let { task ->
                                if (viewModel.activePunchLiveData.value == null) {
                                    viewModel.showSnackbarWithArgs(R.string.success, R.string.createTaskSuccess, SnackbarType.SUCCESS)
                                }
                                viewModel.onTaskCreated.value = task
                            }
                            viewModel.hideLoading()
                        }

                        is DataSourceResult.Error -> viewModel.handleError(result.dataSourceError)
                    }
                }
            }
        }
    }
}
