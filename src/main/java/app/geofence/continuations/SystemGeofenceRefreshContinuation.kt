/*
 * Resume state for SystemGeofenceRefreshWorker.refreshGeofences: it stores the resumed result and
 * re-enters refreshGeofences with itself.
 */
package app.geofence.continuations

import com.solrolio.worker.geofence.SystemGeofenceRefreshWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SystemGeofenceRefreshContinuation(
    val worker: SystemGeofenceRefreshWorker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Result<*>? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, keeping label's lower 31 bits.
        this.label = this.label or Int.MIN_VALUE
        return worker.refreshGeofences(this)
    }
}
