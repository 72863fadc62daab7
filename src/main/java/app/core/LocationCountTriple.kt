/*
 * A suspend function that packs a location, a count and a timestamp into a Triple in that order,
 * the shape CoordinatesTripleMapper accepts.
 */
package app.core

import com.solrolio.entity.map.markers.ActiveGeofenceLocation

object LocationCountTriple :
    suspend (ActiveGeofenceLocation?, Int, Long?) -> Triple<ActiveGeofenceLocation?, Int, Long?> {
    override suspend fun invoke(
        location: ActiveGeofenceLocation?,
        count: Int,
        timestamp: Long?
    ): Triple<ActiveGeofenceLocation?, Int, Long?> {
        return Triple(location, count, timestamp)
    }
}
