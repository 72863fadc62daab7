/*
 * Maps a location, count and timestamp triple to one that keeps only the location's coordinates,
 * or null when there is no location.
 */
package app.core

import com.solrolio.entity.map.markers.ActiveGeofenceLocation

object CoordinatesTripleMapper : (Triple<ActiveGeofenceLocation?, Int, Long?>) -> Triple<*, Int, Long?> {
    override fun invoke(triple: Triple<ActiveGeofenceLocation?, Int, Long?>): Triple<*, Int, Long?> {
        return Triple(triple.first?.coordinates, triple.second, triple.third)
    }
}
