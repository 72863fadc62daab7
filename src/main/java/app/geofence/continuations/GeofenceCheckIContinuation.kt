/*
 * Resume state for GeofenceCheckWorker.loadProjects: it stores the resumed result and re-enters
 * loadProjects with itself.
 */
package app.geofence.continuations

import com.solrolio.worker.geofence.GeofenceCheckWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GeofenceCheckIContinuation(
    val worker: GeofenceCheckWorker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Result<*>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, keeping label's lower bits.
        this.label = this.label or Int.MIN_VALUE
        return worker.loadProjects(this)
    }
}
