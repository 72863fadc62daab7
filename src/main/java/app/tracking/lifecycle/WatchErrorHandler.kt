/*
 * Logs an error raised while watching a flow through the shared Logger.
 */
package app.tracking.lifecycle

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class WatchErrorHandler {
    suspend fun handleError(collector: FlowCollector<Unit>, error: Throwable) {
        Logger.instance.e(error)
    }
}
