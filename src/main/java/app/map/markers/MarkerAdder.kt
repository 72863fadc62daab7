/*
 * Adds one marker to the manager's map and tags it with its map marker's title.
 */
package app.map.markers

import app.map.MapMarker
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class MarkerAdder(
    private val manager: MapMarkerManager,
    private val options: MarkerOptions,
    private val mapMarker: MapMarker
) {
    suspend fun add(): Marker? {
        // When addMarker returns null, that null is returned and no tag is set.
        return manager.googleMap.addMarker(options)?.also { marker ->
            marker.tag = mapMarker.title // Store title as marker tag
        }
    }
}
