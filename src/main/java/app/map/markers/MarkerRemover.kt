/*
 * Removes a map marker's marker from the map, then deletes its entry from the manager's markers
 * while holding that map's lock. A null map marker skips all of this and yields null.
 */
package app.map.markers

import app.map.MapMarker

class MarkerRemover(
    private val mapMarker: MapMarker?,
    private val manager: MapMarkerManager
) {
    suspend fun remove(): Unit? {
        return mapMarker?.let { marker ->
            val googleMarker = manager.markers[marker]

            googleMarker?.remove()

            synchronized(manager.markers) {
                val iterator = manager.markers.entries.iterator()

                while (iterator.hasNext()) {
                    val (key, _) = iterator.next()

                    // Keys are compared with equals, and the loop stops at the first match.
                    if (key != marker) continue
                    iterator.remove()

                    break
                }
            }
        }
    }
}
