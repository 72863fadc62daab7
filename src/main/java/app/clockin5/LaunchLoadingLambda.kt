package app.clockin5

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Emits an event on the app event bus from the view model scope
class LaunchLoadingLambda(
    private val viewModel: ClockInMainViewModel
) : Function0<Unit> {
    override fun invoke() {
        // Returns at once; the emit runs later in viewModelScope.
        viewModel.viewModelScope.launch {
            viewModel.appEventBus.eventFlowC.emit(Unit)
        }
    }
}
