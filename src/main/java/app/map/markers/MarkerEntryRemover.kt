/*
 * Removes an entry's marker from the map, if there is one, then deletes the entry through its
 * iterator.
 */
package app.map.markers

import app.map.MapMarker
import com.google.android.gms.maps.model.Marker

class MarkerEntryRemover(
    private val entry: MutableMap.MutableEntry<MapMarker, Marker?>,
    private val iterator: MutableIterator<MutableMap.MutableEntry<MapMarker, Marker?>>
) {
    /**
     * The iterator must have just returned this entry, since MutableIterator.remove deletes the
     * last element it returned.
     */
    suspend fun remove() {
        val googleMarker = entry.value

        googleMarker?.remove()
        iterator.remove()
    }
}
