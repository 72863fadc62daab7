/*
 * Draws project markers and their radius circles on a GoogleMap in batches, pausing between
 * batches, and keeps handles to what it adds. addMarkers stores each created marker in markersById
 * under its project id, and addCircles collects circles in circles. drawMarkers builds both option
 * lists from a state, records it as renderedMarkerData, then adds all markers before any circle.
 * Icons come from getBitmapForProjectType, which picks one of six lazily loaded bitmaps by project
 * type and selection.
 */
package app.map.markers

import app.media.capture.GeofenceTypeMapper
import com.solrolio.R
import com.solrolio.entity.project.Project
import com.solrolio.enums.project.ProjectType
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.solrolio.entity.map.markers.MapMarkersState
import com.solrolio.entity.map.markers.ProjectMarkerData
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import java.lang.ref.WeakReference

class ProjectMapOverlay(val geofenceColorProvider: GeofenceTypeMapper) {
    /**
     * Filled by addMarkers. A repeated id overwrites the earlier entry, so only the last marker
     * for that id stays reachable here, while both remain on the map.
     */
    internal val markersById = mutableMapOf<String, Marker>() // ID to Marker mapping
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    internal var mapRef: WeakReference<GoogleMap?> = WeakReference(null)
    var selectedProject: Project? = null
    internal var renderJob: Job? = null
    internal val circles = mutableListOf<Circle>()
    private val markers = mutableListOf<Marker>()

    /**
     * Each icon is decoded on its first request. The NONE mode adds no locking, so first access
     * must not race across threads.
     */
    private val regularBitmap: BitmapDescriptor by lazy(LazyThreadSafetyMode.NONE) {
        BitmapDescriptorFactory.fromResource(
            R.drawable.ic_map_regular_marker
        )
    }
    private val headOfficeBitmap: BitmapDescriptor by lazy(LazyThreadSafetyMode.NONE) {
        BitmapDescriptorFactory.fromResource(
            R.drawable.ic_map_head_office_marker
        )
    }
    private val supplierBitmap: BitmapDescriptor by lazy(LazyThreadSafetyMode.NONE) {
        BitmapDescriptorFactory.fromResource(
            R.drawable.ic_map_supplier_marker
        )
    }
    private val regularSelectedBitmap: BitmapDescriptor by lazy(LazyThreadSafetyMode.NONE) {
        BitmapDescriptorFactory.fromResource(
            R.drawable.ic_map_regular_marker_selected
        )
    }
    private val headOfficeSelectedBitmap: BitmapDescriptor by lazy(LazyThreadSafetyMode.NONE) {
        BitmapDescriptorFactory.fromResource(
            R.drawable.ic_map_head_office_marker_selected
        )
    }
    private val supplierSelectedBitmap: BitmapDescriptor by lazy(LazyThreadSafetyMode.NONE) {
        BitmapDescriptorFactory.fromResource(
            R.drawable.ic_map_supplier_marker_selected
        )
    }

    /**
     * Adds every circle of a batch, then suspends for delay ms before pulling the next batch,
     * including after the last one. For example, 45 options in batches of 20 give three pauses, 48
     * ms at a delay of 16. If the coroutine is cancelled during a pause, circles already added
     * stay on the map and in circles.
     */
    suspend fun addCircles(
        map: GoogleMap,
        circlesBatches: Sequence<List<CircleOptions>>,
        delay: Long
    ) {
        for (batch in circlesBatches) {
            for (circleOption in batch) {
                val circle = map.addCircle(circleOption)
                circles.add(circle)
            }

            delay(delay)
        }
    }

    suspend fun addMarkers(
        map: GoogleMap,
        markersBatches: Sequence<List<Pair<MarkerOptions, String>>>,
        delay: Long
    ) {
        for (batch in markersBatches) {
            for ((markerOption, id) in batch) {
                // addMarker may return null, and then the id is neither tagged nor recorded.
                // Otherwise the marker carries its project id as its tag.
                map.addMarker(markerOption)?.apply {
                    tag = id
                    markersById[id] = this
                }
            }

            delay(delay)
        }
    }

    /** The marker data last drawn on the map. */
    internal var renderedMarkerData: List<ProjectMarkerData> = emptyList()

    /**
     * Draws a marker and a radius circle for each project of [state], in batches of 20 with a
     * short pause between batches.
     */
    suspend fun drawMarkers(state: MapMarkersState, map: GoogleMap) {
        // Recorded before anything is drawn, so it holds the new state even if drawing is
        // cancelled partway.
        renderedMarkerData = state.markerData
        val markerOptions = state.markerData.map { data ->
            MarkerOptions()
                .position(LatLng(data.latitude, data.longitude))
                .title(data.title)
                .icon(getBitmapForProjectType(data.projectType, data.id == selectedProject?._id)) to data.id
        }
        // These circles get only a centre and a radius, with no type colours, unlike those built
        // by circleOptionsSequence.
        val circleOptions = state.markerData.map { data ->
            CircleOptions().center(LatLng(data.latitude, data.longitude)).radius(data.radius)
        }
        // Every marker batch finishes before the first circle is added; both use batches of 20
        // with a 16 ms pause.
        addMarkers(map, markerOptions.chunked(20).asSequence(), 16L)
        addCircles(map, circleOptions.chunked(20).asSequence(), 16L)
    }

    /**
     * Returns the selected variant of the type's icon when isSelected is true.
     */
    fun getBitmapForProjectType(
        projectType: ProjectType,
        isSelected: Boolean
    ): BitmapDescriptor {
        return when (projectType) {
            ProjectType.SUPPLIER -> if (isSelected) supplierSelectedBitmap else supplierBitmap
            ProjectType.HEAD_OFFICE -> if (isSelected) headOfficeSelectedBitmap else headOfficeBitmap
            ProjectType.REGULAR -> if (isSelected) regularSelectedBitmap else regularBitmap
        }
    }
}
