package app.punch.viewmodel

import app.ui.signalAsync
import kotlinx.coroutines.delay

// Signals the clear-filter event after a one-second delay.
suspend fun refreshDelayTask(
    viewModel: EvsaRiaViewModel,
) {
    // Suspends without blocking and is cancelled along with the calling coroutine.
    delay(1000L)
    viewModel.clearFilterEvent.signalAsync()
}
