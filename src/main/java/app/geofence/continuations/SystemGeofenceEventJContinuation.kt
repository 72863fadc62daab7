/*
 * Resume state for SystemGeofenceEventWorker.reportLocation: it keeps a saved worker and the last
 * result, and resumes by calling reportLocation with two nulls and itself.
 */
package app.geofence.continuations

import com.solrolio.worker.geofence.SystemGeofenceEventWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SystemGeofenceEventJContinuation(
    val worker: SystemGeofenceEventWorker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Result<*>? = null
    var label: Int = 0
    var savedWorker: SystemGeofenceEventWorker? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, keeping label's lower 31 bits.
        this.label = this.label or Int.MIN_VALUE
        val location2 = null
        return worker.reportLocation(null, location2, this)
    }
}
