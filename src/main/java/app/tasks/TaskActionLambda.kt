/*
 * Runs one of two actions, chosen by the index fixed at construction: 0 creates a task from the
 * given name, and any other value picks where the clock-in screen navigates. Each branch casts the
 * view model to the type it needs, so an index that does not match the view model throws
 * ClassCastException.
 */
package app.tasks

import androidx.lifecycle.viewModelScope
import app.clockin5.ClockInMainViewModel
import app.clockin5.NavigateAfterDelay
import app.clockin5.NavigateToDelayedLambda
import app.onboarding3.BaseViewModel
import com.solrolio.entity.request.TaskRequest
import com.solrolio.enums.NavigateTo
import kotlinx.coroutines.launch

class TaskActionLambda(
    private val viewModel: BaseViewModel,
    private val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when (index) {
            0 -> {
                viewModel as TaskListViewModel
                val taskName = data as String
                val taskRequest = TaskRequest(
                    projectId = viewModel.args.projectId,
                    description = taskName
                )
                viewModel.showLoading()
                viewModel.viewModelScope.launch {
                    CreateTaskAction(viewModel, taskRequest).invoke()
                }
            }
            else -> {
                viewModel as ClockInMainViewModel
                val company = viewModel.companyLiveData.value
                // A null company, or one that has no clock-in method and no invited employee, goes
                // to the invite screen; any other company takes the delayed default navigation.
                if (company?.clockInMethod == null && (company == null || !company.isEmployeeInvited())) {
                    viewModel.viewModelScope.launch {
                        NavigateToDelayedLambda(viewModel, NavigateTo.INVITE_EMPLOYEE).invoke()
                    }
                } else {
                    viewModel.viewModelScope.launch {
                        NavigateAfterDelay(viewModel).invoke(this)
                    }
                }
            }
        }
    }
}
