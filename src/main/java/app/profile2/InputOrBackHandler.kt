/*
 * Adapts a one-argument callback to one of two actions chosen by kind. Kind 0 treats the target as
 * an EmployeeViewModel and launches a merge of the given first name in its scope. Any other kind
 * forwards a back-progress event to an OnBackPressedDispatcher.
 */
package app.profile2

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class InputOrBackHandler(
    private val target: Any,
    private val kind: Int,
) : (Any) -> Unit {

    /**
     * The casts throw ClassCastException if target or arg do not match the kind given at
     * construction.
     */
    override operator fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val firstName = arg as String
                val viewModel = target as EmployeeViewModel
                viewModel.viewModelScope.launch { app.profile2.UserMerger(viewModel, firstName).merge() }
            }

            else -> {
                val backEvent = arg as BackEventCompat
                val dispatcher = target as OnBackPressedDispatcher
                // The callback in progress, else the topmost enabled one; with none the event is dropped.
                dispatcher.dispatchOnBackProgressed(backEvent)
            }
        }
    }
}
