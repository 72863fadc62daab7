/*
 * Suspend action that waits 1000 ms and then signals refreshEvent on ProjectListViewModel2.
 */
package app.projects

import app.ui.signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DismissMessageAfterDelay(private val viewModel: ProjectListViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        viewModel.refreshEvent.signal()
    }
}
