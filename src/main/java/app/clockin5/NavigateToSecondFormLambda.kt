/*
 * Navigates to the destination R.id.secondFormFragment with no arguments by setting a navigation
 * command on the view model.
 */
package app.clockin5

import androidx.navigation.ActionOnlyNavDirections
import app.ui.toNavigationCommand
import com.solrolio.R

class NavigateToSecondFormLambda(private val viewModel: ClockInMainViewModel) : Function0<Unit> {
        override fun invoke() {
            viewModel.navigationCommands.value = ActionOnlyNavDirections(R.id.secondFormFragment).toNavigationCommand()
        }
    }
