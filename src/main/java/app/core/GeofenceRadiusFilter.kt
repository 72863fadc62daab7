/*
 * Forwards the latest radius while creation is enabled, and posts null otherwise.
 */
package app.core

import androidx.lifecycle.MediatorLiveData
import com.solrolio.entity.map.markers.ActiveGeofenceRadius

class GeofenceRadiusFilter(
    private val args: Array<*>,
    private val callback: MediatorLiveData<ActiveGeofenceRadius?>,
) : () -> Unit {
    override fun invoke() {
        // copyOf() keeps the full length, so args needs at least two elements for the
        // destructuring. With enabled=false, a radius still posts null.
        callback.postValue(args.copyOf().let {
            (latestRadius, isCreateEnabled) ->
            val radius = latestRadius as ActiveGeofenceRadius?
            (isCreateEnabled as Boolean?)?.let { enabled ->
                radius?.let { if (enabled) it else null }
            }
        })
    }
}
