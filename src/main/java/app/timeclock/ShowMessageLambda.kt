/*
 * Asks the view model to show a message by passing it navigation directions that have a fixed
 * action ID and no arguments.
 */
package app.timeclock

import kotlinx.coroutines.CoroutineScope
import androidx.navigation.ActionOnlyNavDirections

class ShowMessageLambda(
    private val repository: ClockInOutViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        repository.showMessage(ActionOnlyNavDirections(2131361856))
    }
}
