/*
 * Opens the task screen in edit mode for the given task by setting a navigation command on the
 * view model's navigationCommands.
 */
package app.clockin5

import com.solrolio.entity.task.Task
import com.solrolio.enums.TaskScreenType
import app.di.TaskFragmentAction
import app.ui.toNavigationCommand

class EditTaskLambda(private val viewModel: ClockInMainViewModel, private val task: Task) : Function0<Unit> {
        override fun invoke() {
            // open screen for edit task
            viewModel.navigationCommands.value =
                TaskFragmentAction(TaskScreenType.EDIT, task).toNavigationCommand()
        }
    }
