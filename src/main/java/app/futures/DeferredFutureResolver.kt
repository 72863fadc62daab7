/*
 * Turns a coroutine Deferred's outcome into a CallbackToFutureAdapter completer, so the future
 * finishes when the Deferred does.
 */
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

class DeferredFutureResolver(
    val deferred: Deferred<*>,
    val tag: Any
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        deferred.invokeOnCompletion { cause ->
            if (cause != null) {
                // Coroutine cancellation arrives as a CancellationException cause, so it cancels
                // the future rather than failing it.
                if (cause is CancellationException) {
                    completer.setCancelled()
                } else {
                    completer.setException(cause)
                }
            } else {
                completer.set(deferred.getCompleted())
            }
        }
        return tag
    }
}
