/*
 * Navigates to the destination R.id.signInFragment with no arguments by setting a navigation
 * command on the view model.
 */
package app.clockin5

import com.solrolio.R
import androidx.navigation.ActionOnlyNavDirections
import app.ui.toNavigationCommand

class NavigateToNewProjectLambda(private val viewModel: ClockInMainViewModel) : Function0<Unit> {
        override fun invoke() {
            viewModel.navigationCommands.value = ActionOnlyNavDirections(R.id.signInFragment).toNavigationCommand()
        }
    }
