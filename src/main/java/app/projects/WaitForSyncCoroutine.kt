package app.projects

import app.ui.signalAsync
import kotlinx.coroutines.delay

/**
 * Wait for sync
 *
 * @param viewModel the ProjectListViewModel
 *
 */
suspend fun WaitForSyncCoroutine(viewModel: ProjectListViewModel) {
    // Wait until refreshing has finished
    while(viewModel.isRefreshing) {
        // Polls every 25 ms; if isRefreshing never turns false, the tutorial event never fires.
        delay(25)
    }

    // Signal the tutorial event
    viewModel.tutorialEvent.signalAsync()
}
