package app.tracking.lifecycle

import hj.g_2
import tk.Logger2

class WatchErrorHandler {
    /**
     * Only logs; the error is not rethrown.
     */
    suspend fun handleError(collector: g_2<Unit>, error: Throwable) {
        Logger2.instance.e(error)
    }
}
