package app.punch.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale
import androidx.navigation.ActionOnlyNavDirections

// Either starts the punch task when no punch is open, or builds the file-deletion error message.
class PendingPunchLambda(
    private val kind: Int,
    private val target: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        // For kind 0 the target must be a EvsaRiaViewModel; any other kind needs a File and
        // returns the message string.
        return when (kind) {
        0 -> {
            val viewModel = target as EvsaRiaViewModel
            // Open means clocked in but not clocked out.
            val openPunches = viewModel.localEvsaRia.filter { it.clockedInAt != null && it.clockedOutAt == null }
            if (openPunches.isNotEmpty()) {
                // Navigates by action id while a punch is still open.
                viewModel.navigateTo(ActionOnlyNavDirections(2131362111))
                Unit
            } else {
                viewModel.viewModelScope.launch { runClosedPunchTask(viewModel) }
                Unit
            }
        }
        else -> String.format(Locale.US, "Unable to delete file: %s", (target as File).path)
        }
    }
}
