/*
 * Suspends the calling coroutine for one second, then emits the view model's refreshEvent through
 * EventDispatcher, so the refresh always comes after the delay.
 */
package app.timeclock

import jalrinia.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedRefreshLambda(
    private val repository: ClockInOutViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(1000L)
        EventDispatcher.emit(repository.refreshEvent)
    }
}
