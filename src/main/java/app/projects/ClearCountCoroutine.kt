package app.projects

import kotlinx.coroutines.delay

/**
 * Clear the pending count after 100ms
 */
suspend fun ClearCountCoroutine(viewModel: ProjectListViewModel2) {
    // Suspends 100 ms first; if the scope is cancelled in that window, the count is never reset.
    delay(100L)

    viewModel.pendingCountEvent.value = 0
}
