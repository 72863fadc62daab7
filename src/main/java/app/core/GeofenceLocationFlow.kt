/*
 * Wraps a flow of geofence data as a cold flow of locations. Each collect starts a new upstream
 * collection, converting every item as it arrives.
 */
package app.core

import com.solrolio.entity.coordinates.Coordinates
import com.solrolio.entity.map.markers.ActiveGeofenceData
import com.solrolio.entity.map.markers.ActiveGeofenceLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GeofenceLocationFlow(
    private val upstream: Flow<ActiveGeofenceData?>,
) : Flow<ActiveGeofenceLocation?> {
    override suspend fun collect(collector: FlowCollector<ActiveGeofenceLocation?>) {
        upstream.collect(object : FlowCollector<ActiveGeofenceData?> {
            // Emission runs in the collector's context and suspends until downstream accepts it.
            // Null data maps straight to null.
            override suspend fun emit(value: ActiveGeofenceData?) = collector.emit(value?.let {
                ActiveGeofenceLocation(Coordinates(it.lat, it.lon), it.type, it.radius)
            })
        })
    }
}
