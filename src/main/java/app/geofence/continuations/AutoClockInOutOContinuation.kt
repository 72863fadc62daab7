/*
 * Resume state for AutoClockInOutWorker.hasActivePunchInProject: it stores the resumed result and
 * a saved worker, then calls that method again with itself.
 */
package app.geofence.continuations

import com.solrolio.worker.geofence.AutoClockInOutWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AutoClockInOutOContinuation(
    val worker: AutoClockInOutWorker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Result<*>? = null
    var savedWorker: AutoClockInOutWorker? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, keeping label's lower 31 bits.
        this.label = this.label or Int.MIN_VALUE
        return worker.hasActivePunchInProject(this)
    }
}
