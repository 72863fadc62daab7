/*
 * Connects a Google Map fragment to the app's overlay, marker and camera helpers, and turns the
 * map's listener events into callbacks the caller supplies. Callers set the callbacks and padding
 * first, then call initMap. initMap waits for the map, marks the shared state holder READY and
 * gives the same GoogleMap to every helper. onMapLoaded then marks it RENDERED, and awaitRendered
 * waits for that before queuing marker bounds. The geofence methods do nothing until the state
 * holder reports ready.
 */
package app.geofence

import android.util.Log
import androidx.fragment.app.Fragment
import app.camera2.CameraAnimator
import app.core.PermissionRequester
import app.map.MapLayoutParams
import app.map.MapMarker
import app.map.markers.MapMarkerManager
import map.MapStateHolder
import app.map2.MapLocationHolder
import app.media.capture.BlankTileProvider
import app.media.capture.MapStyleProvider
import app.preferences.flow.AppPreferences
import com.solrolio.entity.geofence.ProjectGeofence
import com.solrolio.enums.GeofenceType
import com.solrolio.module.googleMap.state.MapState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.coroutines.resume

class MapController(
    dimTileProvider: BlankTileProvider,
    mapStyleProvider: MapStyleProvider,
    val geofenceAreaHelper: GeofenceMapOverlay,
    val googleMapCameraAnimator: CameraAnimator,
    val markerManager: MapMarkerManager,
    private val projectionDataProvider: MapLocationHolder,
    val mapStateProvider: MapStateHolder,
    private val appPreferences: AppPreferences,
    private val permissionChecker: PermissionRequester
): GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnMapLoadedCallback,
    GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener,
    GoogleMap.OnMapClickListener {
    private lateinit var googleMap: GoogleMap

    /**
     * True only while the current camera move began with a user gesture; onCameraIdle reads it to
     * pick an idle callback.
     */
    private var cameraMoving = false
    /**
     * Read only once, in initMap; changing it later does not re-pad the map.
     */
    var mapPadding = MapLayoutParams(0, 0, 0, 0)
    var onReadyCallback: () -> Unit = {}
    var onMapLoadedCallback: () -> Unit = {}
    private val zoomListener: (Float)  -> Unit = {}
    private val cameraMoveCallback: () -> Unit = {}
    private val cameraIdleCallback: () -> Unit = {}
    private val cameraIdleWhileMovingCallback: () -> Unit = {}
    /**
     * The marker manager's click handler passes it the first clicked marker; by default it returns
     * false.
     */
    var markerFilter: (MapMarker)  -> Boolean = {false}
    /**
     * initMap copies this and the other two geofence callbacks into the overlay helper, so
     * reassigning them after initMap does not reach the overlay.
     */
    var geofenceStartCallback: (Double) -> Unit = {}
    var geofenceEndCallback: (Double) -> Unit = {}
    var geofenceMoveCallback: (LatLng) -> Unit = {}
    var mapClickCallback: (LatLng) -> Unit = {}

    /**
     * Add the geofence circle on the map.
     * @param[latLng] location to draw the geofence.
     * @param[radius] in meters to draw on the map.
     */
    fun showGeofenceAt(latLng: LatLng, radius: Double) {
        if (mapStateProvider.isReady()) {

            // Clearing first leaves a single draggable geofence in place of whatever was drawn
            // before.
            geofenceAreaHelper.clearOverlays()
            geofenceAreaHelper.dragEnabled = true
            geofenceAreaHelper.showGeofence(latLng, radius, GeofenceType.NORMAL)
        }
    }

    /**
     * Move the camera to show the specific location on the map.
     */
    fun animateCameraTo(latLng: LatLng, offset: Boolean = true) {
        // Always zooms to level 15; offset is passed through to the animator unchanged.
        googleMapCameraAnimator.animateCamera(latLng, offset, 15f)
    }

    fun drawProjectGeofences(projectGeofenceList: ArrayList<ProjectGeofence>) {
        if (mapStateProvider.isReady()) {

            geofenceAreaHelper.clearOverlays()
            geofenceAreaHelper.dragEnabled = false
            // Each ProjectGeofence is destructured by its first three components, so their order
            // must stay center, radius, type.
            projectGeofenceList.forEach { (center, radius, geofenceType) ->
                geofenceAreaHelper.addGeofence(center, radius, geofenceType)
            }
        }
    }

    /**
     * Unlike the other two draw methods, this does not clear overlays, so each call adds to what
     * is already shown.
     */
    fun setGeofenceAt(latLng: LatLng, radius: Double, dragEnabled: Boolean, geofenceType: GeofenceType) {
        if (mapStateProvider.isReady()) {
            if (dragEnabled) {
                geofenceAreaHelper.dragEnabled = true
                geofenceAreaHelper.showGeofence(latLng, radius, geofenceType)
            } else {
                geofenceAreaHelper.dragEnabled = false
                geofenceAreaHelper.addGeofence(latLng, radius, geofenceType)
            }
        }
    }

    suspend fun initMap(supportMapFragment: Fragment?, mapType: Int) {
        // Once the map is set, later calls return at once and keep the first wiring.
        if (isMapReady())
            return

        // The fragment must be a non-null SupportMapFragment, or the cast throws before any state
        // changes.
        val mapFragment = supportMapFragment as SupportMapFragment
        // Suspends until getMapAsync returns the map; cancelling the coroutine abandons the wait.
        googleMap = suspendCancellableCoroutine { cont ->
            mapFragment.getMapAsync { cont.resume(it) }
        }

        mapStateProvider.state = MapState.READY
        Log.d("MapStateProvider", "Map state change to ${MapState.READY}")

        if (mapStateProvider.isReady()) {
            googleMap.setPadding(
                mapPadding.leftPadding,
                mapPadding.topPadding,
                mapPadding.rightPadding,
                mapPadding.bottomPadding)
        }

        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isRotateGesturesEnabled = false
        googleMap.setOnCameraMoveStartedListener(this)
        googleMap.setOnMapLoadedCallback (this)
        googleMap.setOnCameraIdleListener(this)
        googleMap.setOnCameraMoveListener(this)
        googleMap.setOnMapClickListener(this)

        if (isMapReady()) {
            // The location layer turns on only when permission is granted and the user has an auto
            // or manual punch-in type.
            googleMap.isMyLocationEnabled = permissionChecker.isLocationGranted() &&
                    appPreferences.user?.hasAutoOrManualPunchInType() == true
            googleMap.uiSettings.isMyLocationButtonEnabled = false
        }

        setMapType(mapType)

        //saving the googleMap to projectionDataProvider
        projectionDataProvider.map = googleMap

        // Jumps without animation to the holder's default location at zoom 3.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
            projectionDataProvider.defaultLocation,
            3f
        )

        projectionDataProvider.map?.moveCamera(cameraUpdate)

        val context = supportMapFragment.requireContext()
        markerManager.googleMap = googleMap
        markerManager.contextRef = WeakReference(context)
        googleMap.setOnMarkerClickListener(markerManager)
        // The handler calls markers.first(), so it relies on getting at least one marker.
        markerManager.markerClickHandler = { markers -> markerFilter(markers.first()) }

        googleMapCameraAnimator.googleMap = googleMap

        geofenceAreaHelper.googleMap = googleMap
        // The wiring keeps the names as given: start goes to radius commit, end to radius
        // changing, move to center drag end.
        geofenceAreaHelper.onRadiusCommitted = geofenceStartCallback
        geofenceAreaHelper.onCenterDragEnd = geofenceMoveCallback
        geofenceAreaHelper.onRadiusChanging = geofenceEndCallback
        geofenceAreaHelper.onEdgeMoved = { _, _, _ -> }
        // Called last, so the callback sees every helper already holding the map.
        onReadyCallback.invoke()
    }

    /**
     * Only reports whether googleMap was assigned; clearMap does not reset it, so it stays true
     * afterwards.
     */
    fun isMapReady(): Boolean = this::googleMap.isInitialized

    fun clearMap() {
        if (isMapReady()) {
            googleMap.clear()
            markerManager.googleMap.clear()
        }
        // Runs even if the map was never initialized, so marker and geofence state is reset either
        // way.
        markerManager.clearMarkers()
        markerManager.contextRef = null
        geofenceAreaHelper.clearGeofence(true)
    }

    // Polls until the map has rendered, then updates the markers on the main thread.
    suspend fun awaitRendered() {
        // This fast path runs on the caller's dispatcher; only the polling path switches to Main.
        if (mapStateProvider.state == MapState.RENDERED) {
            markerManager.queueCameraBounds()
            return
        }

        // Checks every 50 ms until onMapLoaded sets RENDERED; if the map never loads, only
        // cancellation ends the loop.
        while (mapStateProvider.state != MapState.RENDERED) {
            delay(50L)
        }

        withContext(Dispatchers.Main) {
            markerManager.queueCameraBounds()
        }
    }

    fun setMapType(mapType: Int) {
        if (isMapReady()) {
            googleMap.setMapType(mapType)
        }

    }

    override fun onCameraIdle() {
        // Moves started by a gesture end in cameraIdleWhileMovingCallback, and all other moves end
        // in cameraIdleCallback.
        if (cameraMoving) {
            cameraIdleWhileMovingCallback()
        } else {
            cameraIdleCallback()
        }
    }

    override fun onCameraMove() {
        zoomListener(googleMap.cameraPosition.zoom)
        cameraMoveCallback()
    }

    override fun onCameraMoveStarted(reason: Int) {
        // Any reason other than a gesture, such as an API animation, resets the flag to false.
        cameraMoving = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
    }

    override fun onMapClick(position: LatLng) {
        mapClickCallback(position)
    }

    override fun onMapLoaded() {
        // awaitRendered waits for the RENDERED state set here.
        mapStateProvider.state = MapState.RENDERED
        Log.d("MapStateProvider", "Map state change to ${MapState.RENDERED}")
        onMapLoadedCallback.invoke()
    }
}
