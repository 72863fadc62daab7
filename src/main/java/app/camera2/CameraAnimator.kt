package app.camera2

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import map.MapStateHolder
import java.util.LinkedList

/**
 * Moves the camera of the map controller's [googleMap] one animation at a time. Camera fits wait in
 * [pendingBounds] as (points, padding in pixels, offset) and run oldest first through
 * [startAnimation]; with offset the camera is shifted so the target sits in the upper part of the
 * map, above the screen's bottom panel.
 */
class CameraAnimator(private val mapStateProvider: MapStateHolder) {
    /** The map's readiness, as the hub's geofence drawing reads it. */
    val mapReadiness: MapStateHolder get() = mapStateProvider

    lateinit var googleMap: GoogleMap

    val pendingBounds = LinkedList<Triple<LinkedList<LatLng>, Int, Boolean>>()

    @Volatile
    var isAnimating = false
        private set

    /** Animates to [latLng] at [zoom]; does nothing until the map is ready. */
    fun animateCamera(latLng: LatLng, offset: Boolean, zoom: Float) {
        if (!isMapReady()) return
        animate(CameraUpdateFactory.newLatLngZoom(latLng, zoom), offset)
    }

    /**
     * Runs the oldest pending fit, then the next ones as each animation ends. A single point is
     * shown at zoom 15, several points are fitted inside their bounds with the padding.
     */
    fun startAnimation() {
        if (!isMapReady()) {
            isAnimating = false
            return
        }
        var next = synchronized(pendingBounds) { pendingBounds.pollLast() }
        while (next != null && next.first.isEmpty()) {
            next = synchronized(pendingBounds) { pendingBounds.pollLast() }
        }
        if (next == null) {
            isAnimating = false
            return
        }
        val (latLngs, padding, offset) = next
        val update = if (latLngs.size == 1) {
            CameraUpdateFactory.newLatLngZoom(latLngs.first, ZOOM_SINGLE_POINT)
        } else {
            val builder = LatLngBounds.Builder()
            latLngs.forEach { builder.include(it) }
            CameraUpdateFactory.newLatLngBounds(builder.build(), padding)
        }
        animate(update, offset)
    }

    private fun animate(update: CameraUpdate, offset: Boolean) {
        isAnimating = true
        googleMap.animateCamera(update, DURATION_MS, object : GoogleMap.CancelableCallback {
            override fun onFinish() {
                if (offset) shiftTargetUp()
                startAnimation()
            }

            override fun onCancel() {
                startAnimation()
            }
        })
    }

    /** Scrolls the camera down by a quarter of the map's height, so the target shows above the centre. */
    private fun shiftTargetUp() {
        val projection = googleMap.projection
        val mapHeight = projection.toScreenLocation(projection.visibleRegion.nearLeft).y
        if (mapHeight > 0) googleMap.moveCamera(CameraUpdateFactory.scrollBy(0f, mapHeight / 4f))
    }

    private fun isMapReady() = this::googleMap.isInitialized && mapStateProvider.isReady()

    private companion object {
        const val DURATION_MS = 700
        const val ZOOM_SINGLE_POINT = 15f
    }
}
