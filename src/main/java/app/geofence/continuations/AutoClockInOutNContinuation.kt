/*
 * Resume state for AutoClockInOutWorker.buildPunchRequest: it keeps a project, a saved worker and
 * the last result, and resumes by calling buildPunchRequest with a null first argument and itself.
 */
package app.geofence.continuations

import com.solrolio.entity.project.Project
import com.solrolio.worker.geofence.AutoClockInOutWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AutoClockInOutNContinuation(
    val worker: AutoClockInOutWorker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var project: Project? = null
    var savedWorker: AutoClockInOutWorker? = null
    var result: Result<*>? = null
    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, keeping state's lower 31 bits.
        this.state = this.state or Int.MIN_VALUE
        return worker.buildPunchRequest(null, this)
    }
}
