/*
 * Keeps Google Map markers in step with app-level MapMarker objects through an insertion-ordered,
 * synchronized map from each MapMarker to the Marker drawn for it. addMarker and showMarkers build
 * markers through createMarker, which picks an icon and adds the marker on the main dispatcher,
 * and removeMarkersNotIn drops entries whose title is missing from a given list. Clicks are
 * matched by comparing the Marker's tag with MapMarker titles, and the matches go to
 * markerClickHandler. googleMap must be assigned before anything is drawn. Only addMarker and
 * removeMarkersNotIn take the shared mutex.
 */
package app.map.markers

import android.content.Context
import android.graphics.Bitmap
import app.camera2.CameraAnimator
import app.map.MapMarker
import com.solrolio.enums.MapMarkerType
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import map.MapStateHolder
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedList
import ui.map.MarkerInfoWindowAdapter

class MapMarkerManager(private val googleMapCameraAnimator: CameraAnimator,
                       private val markerIconProvider: MarkerIconFactory,
                       private val mapStateProvider: MapStateHolder
) : GoogleMap.OnMarkerClickListener
{

    lateinit var googleMap: GoogleMap
    var contextRef: WeakReference<Context>? = null
    // A synchronized map only guards single calls, so every iteration below is wrapped in
    // synchronized(markers).
    @Volatile var markers: MutableMap<MapMarker, Marker> = Collections.synchronizedMap(LinkedHashMap())
    private val mutex: Mutex = Mutex()

    var markerClickHandler: (List<MapMarker>) -> Unit =
        { mapMarkers: List<MapMarker> -> }

    suspend fun addMarker(mapMarker: MapMarker)
    {
        mutex.withLock {
            // When the map is not ready the marker is dropped, not queued; showMarkers waits
            // instead.
            if(!mapStateProvider.isReady()) { return }
            // The title acts as identity here: only the first entry with the same title is
            // replaced, and its Marker is removed on the main thread.
            val existingMarker = synchronized(markers) { markers.keys.filter { it.title == mapMarker.title }.firstOrNull() }
            existingMarker?.let{ withContext(Dispatchers.Main) { markers.remove(it)?.remove() } }
            markers[mapMarker] = createMarker(mapMarker)
        }
    }

    private suspend fun createMarker(mapMarker: MapMarker): Marker
    {
        // Only CLOCK_IN and CLOCK_OUT markers get a title and snippet, so onMarkerClick never
        // opens an info window for the other types.
        val isInfoWindowShown = mapMarker.markerType == MapMarkerType.CLOCK_IN
                || mapMarker.markerType == MapMarkerType.CLOCK_OUT

        // Create the marker for google map
        val markerOptions: MarkerOptions = MarkerOptions()
            .position(LatLng(mapMarker.latitude, mapMarker.longitude))
            .title(if (isInfoWindowShown) mapMarker.subtitle else null)
            .snippet(if (isInfoWindowShown) mapMarker.caption else null)

        if(isInfoWindowShown)
        {
            // The adapter applies to the whole map and is set again for each such marker. If the
            // context has been collected, the current adapter stays.
            contextRef?.get()?.let { context ->
                googleMap.setInfoWindowAdapter(MarkerInfoWindowAdapter(context)) }
        }

        val markerBitmap : Bitmap? = mapMarker.icon

        // Icon precedence: the explicit icon first, then a composed bitmap when additionalIcons is
        // non-empty, then the resource for markerType. If createMarkerBitmap returns null, the
        // map's default icon is used.
        if(markerBitmap == null)
        {
            // Set the marker icon
            if (mapMarker.additionalIcons.isNotEmpty())
            {
                markerIconProvider.createMarkerBitmap(mapMarker)?.let { markerBitmap ->
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
                }
            }
            else
            {
                markerIconProvider.bitmapUtils.loadResourceBitmap(mapMarker.markerType.iconRes).let { bitmap: Bitmap ->
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                }
            }
        }
        else
        {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
        }

        return withContext(Dispatchers.Main) {
            // Adding a marker happens on Main. The !! throws if the map returns null.
            val newMarker : Marker = googleMap.addMarker(markerOptions)!!

            // The tag holds the MapMarker title so that onMarkerClick can find the matching
            // entries.
            newMarker.tag = mapMarker.title

            newMarker
        }
    }


    suspend fun showMarkers(mapMarkers: List<MapMarker>, animate: Boolean) {
        // Polls every 50 ms by calling itself until the map reports ready.
        if(!mapStateProvider.isReady())
        {
            // Wait until map is ready
            delay(50)
            showMarkers(mapMarkers, animate)
            return
        }

        for (mapMarker in mapMarkers)
        {
            val marker = createMarker(mapMarker)
            // put returns the Marker of an equal key that was already present, and that Marker is
            // taken off the map.
            markers.put(mapMarker, marker)?.let { oldMarker -> withContext(Dispatchers.Main) { oldMarker.remove() } }
        }

        if (animate)  {
            val boundsBuilder = LatLngBounds.Builder()
            // The bounds cover every stored marker, not only the ones passed in.
            synchronized(markers) { markers.keys.forEach { key -> boundsBuilder.include(LatLng(key.latitude, key.longitude)) } }

            if (mapStateProvider.isReady())
            {
                // One marker zooms to level 15 over 700 ms. Several markers fit the bounds with
                // 240 px padding. An empty map moves no camera.
                if (markers.size == 1)
                {
                    synchronized(markers)
                    {
                        val mapMarker = markers.keys.single()
                        val latLng = LatLng(mapMarker.latitude, mapMarker.longitude)
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f), 700, null)
                    }
                }
                else if (markers.size > 1)
                {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 240))
                }
            }
        }
    }


    fun clearMarkers() {
        synchronized(markers){ markers.clear() }
    }

    suspend fun removeMarkersNotIn(keys: ArrayList<Any>)
    {
        mutex.withLock {
            // Marker.remove runs on Main, so the whole pass runs there under the map lock.
            withContext(Dispatchers.Main) {
                synchronized(markers) {
                    val iterator = markers.iterator()
                    while (iterator.hasNext())
                    {
                        val entry = iterator.next()
                        // Matching is by title. For example, with keys ["A"], an entry titled "B"
                        // is removed from both the map and the GoogleMap.
                        val isKeyFound = keys.contains<Any?>(entry.key.title)

                        if (!isKeyFound) {
                            iterator.remove()
                            entry.value.remove()
                        }
                    }
                }
            }
        }
    }


    /**
     * @return True if the listener has consumed the event (i.e., the default behavior should not
     * occur); false otherwise (i.e., the default behavior should occur).
     * The default behavior is for the camera to move to the marker and an info window
     * to appear.
     */
    override fun onMarkerClick(marker: Marker): Boolean
    {
        val mapMarkers = ArrayList<MapMarker>()

        val myMarkers : MutableSet<MapMarker> = markers.keys

        // This toggles the info window. Markers without a title never show one.
        if (marker.isInfoWindowShown)  marker.hideInfoWindow()
        else if (marker.title != null) marker.showInfoWindow()

        synchronized(markers)
        {
            // showMarkers does not dedupe titles, so several MapMarkers can match one Marker tag.
            myMarkers.forEach { mapMarker ->
                if (mapMarker.title == marker.tag) {
                    mapMarkers.add(mapMarker)
                }
            }

            if (mapMarkers.isNotEmpty())
            {
                markerClickHandler(mapMarkers.toList())
            }
        }


        // Returning true consumes the click, so the default camera move is skipped whenever a
        // match exists.
        return mapMarkers.isNotEmpty()
    }


    fun queueCameraBounds()
    {
        val latLngs = LinkedList<LatLng>()
        val markerEntries = markers.entries.iterator()

        synchronized(markers)
        {
            while (markerEntries.hasNext())
            {
                val marker = markerEntries.next()
                latLngs.add(LatLng(marker.key.latitude, marker.key.longitude))
            }

            // Queues all marker positions with 240 padding. The animator is started only if it is
            // not already animating.
            googleMapCameraAnimator.pendingBounds.push(Triple(latLngs, 240, false))
            if (!googleMapCameraAnimator.isAnimating) { googleMapCameraAnimator.startAnimation() }
        }
    }
}
