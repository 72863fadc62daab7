/*
 * Resume state for AutoClockInOutWorker.handleProject: it keeps the worker, the last result and a
 * saved worker, and resumes by calling handleProject again with itself.
 */
package app.geofence.continuations

import com.solrolio.worker.geofence.AutoClockInOutWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AutoClockInOutHContinuation(
    val worker: AutoClockInOutWorker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Result<*>? = null
    var label: Int = 0
    var savedWorker: AutoClockInOutWorker? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, keeping label's lower 31 bits.
        this.label = this.label or Int.MIN_VALUE
        return worker.handleProject(null, this)
    }
}
