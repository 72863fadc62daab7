/*
 * Waits one second and then signals the view model's refresh request; it must run inside a
 * coroutine.
 */
package app.worklog

import app.ui.signalAsync
import kotlinx.coroutines.delay

class DelayedRefreshCoroutine(
    private val viewModel: WorkLogViewModel,
) {
    suspend fun refresh() {
        delay(1000)
        viewModel.refreshRequest.signalAsync()
    }
}
