/*
 * Cancels its token source whenever it is invoked, whatever the cause, and serves as a coroutine
 * cancellation handler.
 */
package tasks

import com.google.android.gms.tasks.CancellationTokenSource

internal class CancelTokenCallback(private val cancellationSource: CancellationTokenSource?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        cancellationSource!!.cancel()
    }
}
