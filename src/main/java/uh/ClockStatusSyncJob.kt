package uh

import app.onboarding3.BaseViewModel

/**
 * After a clock-in, tells the screens listening on the app's event bus that the clock status
 * changed, so they reload it (as the project screen does after its own punches).
 */
class ClockStatusSyncJob(private val viewModel: BaseViewModel) {
    suspend fun run() = viewModel.appEventBus.emitDefaultEvent()
}
