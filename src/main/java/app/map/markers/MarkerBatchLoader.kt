/*
 * Hands marker and circle options, built lazily from the map markers state, to the overlay to add
 * to the map, then passes the overlay's markers and the state's marker data to replaceAll.
 */
package app.map.markers

import app.ui.replaceAll
import com.solrolio.entity.map.markers.MapMarkersState
import com.google.android.gms.maps.GoogleMap

class MarkerBatchLoader(
    private val batchSource: ProjectMapOverlay,
    private val mapMarkersState: MapMarkersState,
    private val googleMap: GoogleMap
) {
    suspend fun load() {
        // A sequence builder runs nothing until it is iterated, so these options are produced only
        // as the overlay consumes them.
        val markerOptionsDeferred =
            sequence { yieldAll(MarkerOptionsSequence(mapMarkersState, 50, batchSource)) }
        val circleOptionsDeferred =
            sequence { yieldAll(CircleOptionsSequence(mapMarkersState, 20, batchSource)) }

        batchSource.addMarkers(googleMap, markerOptionsDeferred, 100)
        batchSource.addCircles(googleMap, circleOptionsDeferred, 100)

        replaceAll(batchSource.markers, mapMarkersState.markerData)
    }
}
