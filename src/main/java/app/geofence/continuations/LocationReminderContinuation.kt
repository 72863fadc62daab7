/*
 * Resume state for LocationReminderWorker.handleProject: it keeps a LocationReminderRequest, a
 * saved worker and the last result, and resumes by calling handleProject with null and itself.
 */
package app.geofence.continuations

import com.solrolio.entity.request.LocationReminderRequest
import com.solrolio.worker.geofence.LocationReminderWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LocationReminderContinuation(
    val worker: LocationReminderWorker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var request: LocationReminderRequest? = null
    var result: Result<*>? = null
    var saveProject: Int = 0
    var savedWorker: LocationReminderWorker? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Here saveProject is the int that receives the sign bit; OR with Int.MIN_VALUE keeps its
        // lower 31 bits.
        this.saveProject = this.saveProject or Int.MIN_VALUE
        return worker.handleProject(null, this)
    }
}
