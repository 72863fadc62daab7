/*
 * Runs one of two tasks chosen by kind: 0 scrolls the fragment's scroll view, and any other value
 * hands N_2(context, 1) to a background thread. arg must match kind, or the cast throws
 * ClassCastException.
 */
package app.manualtime

import android.content.Context
import com.solrolio.view.fragment.manuallyEnterTime.ManuallyEnterTimeFragment
import com.google.firebase.messaging.N_2
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ManualTimeRunnable(private val arg: Any, private val kind: Int): Runnable {
    override fun run() {
        when (kind) {
            0 -> ((arg as ManuallyEnterTimeFragment).getBinding().scrollView.fullScroll(130))
            else -> {
                val context = arg as Context
                // Builds a new single-thread pool on each run; with zero core threads and zero
                // keep-alive, its thread ends once the queue is empty.
                ThreadPoolExecutor(
                    0,  /* corePoolSize */
                    1,  /* maximumPoolSize */
                    0,  /* keepAliveTime */
                    TimeUnit.MILLISECONDS,
                    LinkedBlockingQueue()
                ).execute(N_2(context, 1))
            }
        }
    }
}
