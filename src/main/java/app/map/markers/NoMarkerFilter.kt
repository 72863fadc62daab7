package app.map.markers

import app.map.MapMarker

/**
 * Predicate that is false for every marker.
 */
object NoMarkerFilter : (MapMarker) -> Boolean {
    /**
     * Always false, so filtering with it selects no markers.
     */
    override fun invoke(mapMarker: MapMarker): Boolean {
        return false
    }
}
