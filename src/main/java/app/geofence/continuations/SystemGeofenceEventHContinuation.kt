/*
 * Resume state for SystemGeofenceEventWorker.fetchProjects: it stores the resumed result and
 * re-enters fetchProjects with itself.
 */
package app.geofence.continuations

import com.solrolio.worker.geofence.SystemGeofenceEventWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SystemGeofenceEventHContinuation(
    val worker: SystemGeofenceEventWorker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Result<*>? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, keeping label's lower 31 bits.
        this.label = this.label or Int.MIN_VALUE
        return worker.fetchProjects(this)
    }
}
