/*
 * Resume state for GeofenceFlowWorker: it stores the resumed result and re-enters through the
 * static runProjectFlow, passing the worker and itself.
 */
package app.geofence.continuations

import com.solrolio.worker.geofence.GeofenceFlowWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GeofenceFlowContinuation(
    val worker: GeofenceFlowWorker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Result<*>? = null
    var label: Int = 0
    var savedWorker: GeofenceFlowWorker? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, keeping label's lower bits.
        this.label = this.label or Int.MIN_VALUE
        return GeofenceFlowWorker.runProjectFlow(worker, this)
    }
}
