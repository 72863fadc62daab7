/*
 * Forwards the latest geofence location while creation is enabled, and posts null otherwise.
 */
package app.core

import androidx.lifecycle.MediatorLiveData
import com.solrolio.entity.map.markers.ActiveGeofenceLocation

class GeofenceLocationFilter(
    private val args: Array<*>,
    private val callback: MediatorLiveData<ActiveGeofenceLocation?>,
) : () -> Unit {
    override fun invoke() {
        // copyOf(2) pads short arrays with nulls, so destructuring cannot go out of bounds. A null
        // Triple or a null flag also posts null.
        callback.postValue(args.copyOf(2).let {
            (latestGeofencePair, isCreateEnabled) ->
            (latestGeofencePair as Triple<ActiveGeofenceLocation?, Int, Long?>?)?.let {
                (latestLocation, _, _) ->
                (isCreateEnabled as Boolean?)?.let { if (it) latestLocation else null }
            }
        })
    }
}
