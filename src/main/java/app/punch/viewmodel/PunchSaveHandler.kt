package app.punch.viewmodel

import androidx.lifecycle.viewModelScope
import com.solrolio.entity.punch.Punch
import kotlinx.coroutines.launch

// Launches loadProfile for the current user and the punch, without the update flag.
class PunchSaveHandler(
    private val viewModel: EvsaRiaViewModel,
) : (Punch) -> Unit {
    override operator fun invoke(punch: Punch) {
        val resolvedUser = viewModel.user
        // With no user loaded, the punch is dropped: nothing is launched or reported.
        if (resolvedUser != null) {
            viewModel.viewModelScope.launch { loadProfile(resolvedUser, punch, viewModel, update = false) }
        }
    }
}
