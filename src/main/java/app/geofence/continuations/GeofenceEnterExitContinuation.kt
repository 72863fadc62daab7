/*
 * Resume state for GeofenceEnterExitFlowWorker.handleEnterExitResult: it keeps a text value and a
 * DataSourceResult, and resumes by calling that method with false, null and itself.
 */
package app.geofence.continuations

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.worker.geofence.GeofenceEnterExitFlowWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GeofenceEnterExitContinuation(
    val worker: GeofenceEnterExitFlowWorker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Result<*>? = null
    var label: Int = 0
    var savedText: String? = null
    var dataResult: DataSourceResult<*>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, keeping label's lower 31 bits.
        this.label = this.label or Int.MIN_VALUE
        return worker.handleEnterExitResult(false, null, this)
    }
}
