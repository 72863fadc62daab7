/*
 * Resume state for GeofenceCheckWorker.processLocation: it keeps an auth token, a LatLng location,
 * a saved worker and the last result, and resumes by calling processLocation with null and itself.
 */
package app.geofence.continuations

import com.solrolio.worker.geofence.GeofenceCheckWorker
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GeofenceCheckHContinuation(
    val worker: GeofenceCheckWorker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var authToken: String? = null
    var label: Int = 0
    var location: LatLng? = null
    var result: Result<*>? = null
    var savedWorker: GeofenceCheckWorker? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, keeping label's lower 31 bits.
        this.label = this.label or Int.MIN_VALUE
        return worker.processLocation(null, this)
    }
}
