/*
 * Waits one second in the given coroutine scope, then signals the host view model's reload event.
 */
package app.projects

import app.ui.signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedAction(private val host: ProjectsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(1000)
        host.reloadEvent.signal()
    }
}
