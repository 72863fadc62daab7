/*
 * Opens the task screen in create mode, with no task, by setting a navigation command on the view
 * model.
 */
package app.clockin5

import com.solrolio.enums.TaskScreenType
import app.di.TaskFragmentAction
import app.ui.toNavigationCommand

class CreateTaskLambda(private val viewModel: ClockInMainViewModel) : Function0<Unit> {
        override fun invoke() {
            // open screen for create task
            viewModel.navigationCommands.value =
                TaskFragmentAction(TaskScreenType.CREATE, null).toNavigationCommand()
        }
    }
