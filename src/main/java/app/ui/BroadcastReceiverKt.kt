package app.ui

import android.content.BroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs a suspending block for a BroadcastReceiver using an async PendingResult.
 * Ensures `finish()` is always called.
 */
fun BroadcastReceiver.runAsync(block: suspend CoroutineScope.() -> Unit) {
    val context = EmptyCoroutineContext
    // goAsync keeps the broadcast alive after onReceive returns, until finish is called.
    val pendingResult = goAsync()
    // The scope is standalone, so nothing else cancels the block.
    CoroutineScope(SupervisorJob()).launch(context) {
        try {
            block()
        } finally {
            pendingResult.finish()
        }
    }
}
