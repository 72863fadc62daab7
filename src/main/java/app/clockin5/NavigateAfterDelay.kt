/*
 * After pausing 150 ms, stores a navigation command in the view model's hasNoProjectsDialogType
 * value for observers to act on.
 */
package app.clockin5

import androidx.navigation.ActionOnlyNavDirections
import app.ui.toNavigationCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits briefly, then posts the navigation command for the add-project action
class NavigateAfterDelay(
    private val viewModel: ClockInMainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(150L)

        // The action id is passed through as given, with no arguments.
        val resourceMessage = ActionOnlyNavDirections(actionId = 2131361923)

        viewModel.hasNoProjectsDialogType.value = resourceMessage.toNavigationCommand()

        return Unit
    }
}
