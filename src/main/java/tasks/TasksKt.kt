/*
 * Suspends a coroutine until a Play services Task finishes, returning its result or throwing its
 * failure. A task that is already complete is resolved without suspending.
 */
package tasks

import app.inject.ComponentBuilder
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(source: CancellationTokenSource?): T {
    if (this.isComplete) {
        val exception = this.exception
        // The exception is checked before cancellation, so a failed task always throws its own
        // exception.
        if (exception != null) {
            throw exception
        } else {
            if (this.isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                return this.result
            }
        }
    } else {
        return suspendCancellableCoroutine { cont ->
            val listener = ComponentBuilder()
            // The continuation becomes the listener's module, and DirectExecutor runs the listener
            // on whichever thread completes the task.
            listener.module = cont
            this.addOnCompleteListener(DirectExecutor, listener)
            if (source != null) {
                // Cancelling the waiting coroutine also cancels the given token source.
                cont.invokeOnCancellation(CancelTokenCallback(source))
            }
            Unit
        }
    }
}
