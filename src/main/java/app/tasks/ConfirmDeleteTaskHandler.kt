/*
 * Takes a task id, shows the loading state, then runs DeleteTaskAction for that id in the view
 * model's scope.
 */
package app.tasks

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ConfirmDeleteTaskHandler(
    private val viewModel: TaskListViewModel,
) : Function1<String, Unit> {

    override fun invoke(id: String) {
        viewModel.showLoading()
        viewModel.viewModelScope.launch {
            DeleteTaskAction(viewModel, id).invoke()
        }
    }
}
