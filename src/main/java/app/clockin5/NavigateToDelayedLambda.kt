/*
 * Waits 150 ms, suspending the caller's coroutine, then navigates to the company clock-in method
 * screen with the given target.
 */
package app.clockin5

import com.solrolio.enums.NavigateTo
import app.di.ActionGlobalCompanyClockInMethodFragment
import kotlinx.coroutines.delay
import app.ui.toNavigationCommand

class NavigateToDelayedLambda(val viewModel: ClockInMainViewModel, val navigateTo: NavigateTo) {

    suspend operator fun invoke() {
            delay(150L)
            val navAction = ActionGlobalCompanyClockInMethodFragment(navigateTo)
            viewModel.navigationCommands.value = navAction.toNavigationCommand()
        }
}
