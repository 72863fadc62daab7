package app.geofence

import android.content.Context
import android.graphics.Bitmap
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.content.res.ResourcesCompat
import app.core.BitmapLoader
import app.media.capture.GeofenceTypeMapper
import app.ui.setTextColorRes
import com.solrolio.R
import com.solrolio.enums.GeofenceType
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import geo.GeoUtils

/**
 * Draws and manages the geofence overlay on a Google Map:
 * center/radius markers, fill/outline circles, connecting polyline, and radius label.
 *
 * Callbacks:
 * - [onRadiusCommitted]: fired after the radius is fixed (radius drag end or programmatic update).
 * - [onRadiusChanging]: fired during radius drag.
 * - [onEdgeMoved]: fired with the edge points; the boolean is true after a programmatic radius update.
 * - [onCenterDragEnd]: fired when center marker moved to a new spot.
 *
 * Also provides [clearGeofence] and [addGeofence] to switch the active geofence.
 */
class GeofenceMapOverlay(
    private val geofenceColorProvider: GeofenceTypeMapper,
    private val geoHelper: GeoUtils,
    private val context: Context,
    internal val bitmapUtils: BitmapLoader,
) : GoogleMap.OnMarkerDragListener, GoogleMap.InfoWindowAdapter, GoogleMap.OnMarkerClickListener {

    /** The active [GoogleMap] instance set by the map-ready callback. */
    internal lateinit var googleMap: GoogleMap
    /**
     * All map objects stay null until showGeofence adds them, and clearGeofence resets them to
     * null, so every use is null-safe.
     */
    private var centerMarker: Marker? = null
    private var radiusMarker: Marker? = null
    private var infoMarker: Marker? = null
    private var fillCircle: Circle? = null
    private var outlineCircle: Circle? = null
    private var radiusLine: Polyline? = null

    /** Current radius in meters. */
    internal var radius: Double = 100.0 // Default radius, will be overridden
    /**
     * Deferred until the first marker is built, because descriptor factories need the maps SDK to
     * be initialized first.
     */
    private val fallbackIconLazy = lazy { BitmapDescriptorFactory.fromBitmap(bitmapUtils.loadResourceBitmap(R.drawable.drag_handle)) }
    private val centerIconLazy = lazy { BitmapDescriptorFactory.defaultMarker() }
    private val strokeWidth = 8f // Stroke width in pixels
    private val dashLength = context.resources.getDimension(R.dimen.geofence_dash_length) // Dash and gap length in pixels
    /**
     * Holds fill circles added by addGeofence so clearOverlays can remove them along with the
     * active overlay.
     */
    private val previousCircles: MutableList<Circle?> = mutableListOf()

    /** Text view used by the info window to display the radius label. */
    private var infoTextView: TextView? = null

    // Drag regions
    private var minEdgePoint: LatLng? = null
    private var maxEdgePoint: LatLng? = null
    private var radiusEdgePoint: LatLng? = null

    /**
     * Callback invoked after a radius change is committed (radius drag end or programmatic update).
     *
     * @param meters Final geofence radius in meters.
     */
    internal var onRadiusCommitted: (Double) -> Unit =
        { _ -> }

    /**
     * Callback invoked during live radius drag updates.
     *
     * @param radiusMeters Current geofence radius in meters.
     */
    internal var onRadiusChanging: (Double) -> Unit =
        { _ -> }

    /**
     * Callback invoked with the edge points of the geofence.
     * @param edgePoint Point on the circle opposite the radius marker.
     * @param radiusPoint Radius (edge) marker position.
     * @param isLive True after a programmatic radius update, false on initial display and radius drag end.
     */
    internal var onEdgeMoved: (edgePoint: LatLng?, radiusPoint: LatLng?, isLive: Boolean) -> Unit =
        { _, _, _ -> }


    /**
     * Callback invoked once the center marker drag ends and the overlay is redrawn.
     * @param latLng New geofence center location.
     */
    internal var onCenterDragEnd: (LatLng) -> Unit =
        { _ -> }

    /**
     * Radius band in meters. The drag handle is clamped between the points at minRadius and
     * maxRadius east of the center.
     */
    internal var dragEnabled = true
    internal var maxRadius = 1000.0
    internal var minRadius = 50.0

    /**
     * Build a [MarkerOptions] configured for the geofence markers.
     *
     * @param position Initial marker position.
     * @param draggable Whether the marker should be draggable.
     * @param icon Bitmap descriptor for the marker icon.
     * @param alpha Marker alpha (0..1).
     * @param anchor Marker anchor (u, v).
     */
    private fun buildMarkerOptions(
        position: LatLng,
        draggable: Boolean,
        icon: BitmapDescriptor = fallbackIconLazy.value,
        alpha: Float = 0.0F,
        anchor: Pair<Float, Float> = 0.5f to 1.0f
    ): MarkerOptions =
        MarkerOptions()
            .position(position)
            .draggable(draggable)
            .icon(icon)
            .alpha(alpha)
            .anchor(anchor.first, anchor.second)

    /** Returns the point at the latitude of [from] and the longitude halfway between both points. */
    private fun centerBetween(from: LatLng, to: LatLng): LatLng {
        // The bounds pick the shorter longitude span, so the midpoint is correct across the
        // antimeridian. Keeping the latitude of from puts the label on the horizontal radius line.
        val bounds = LatLngBounds.builder().include(from).include(to).build()
        return LatLng(from.latitude, bounds.center.longitude)
    }


    /**
     * Displays and sets up the geofence.
     *
     * @param centerLatLng Center position for the geofence.
     * @param radius Geofence radius in meters.
     * @param geofenceType Logical type used to determine fill/stroke colors.
     */
    internal fun showGeofence(centerLatLng: LatLng, radius: Double, geofenceType: GeofenceType) {
        // Store the actual geofence radius
        this.radius = radius

        // Calculate initial radius marker position at 90 degrees initially
        val radiusLatLng = geoHelper.offsetLatLng(centerLatLng, radius, 90.0)

        // Min edge is at the minimum radius east of the center
        minEdgePoint = geoHelper.offsetLatLng(centerLatLng, minRadius, 90.0)
        // Max edge is at the maximum radius east of the center
        maxEdgePoint = geoHelper.offsetLatLng(centerLatLng, maxRadius, 90.0)

        // Edge point opposite the radius marker
        radiusEdgePoint = geoHelper.offsetLatLng(centerLatLng, this.radius, 270.0)

        // Create center marker
        val centerOptions = buildMarkerOptions(
            position = centerLatLng,
            draggable = true,
            icon = centerIconLazy.value,
            alpha = 1.0F,
            anchor = 0.5f to 0.775f
        )
        // The radius handle uses the drag-handle icon, anchored at its middle so it sits exactly
        // on the circle edge.
        val radiusOptions = buildMarkerOptions(
            position = radiusLatLng,
            draggable = true,
            alpha = 1.0F,
            anchor = 0.5f to 0.5f
        )
        // Invisible marker (alpha 0 and a 1x1 blank bitmap) that only carries the radius info
        // window. The anchor set in apply overrides the one from buildMarkerOptions.
        val infoOptions = buildMarkerOptions(
            position = centerBetween(centerLatLng, radiusLatLng),
            draggable = false,
            icon = BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        ).apply {
            title(radiusLabel())
            anchor(1.0F, 1.0F)
        }

        centerMarker = googleMap.addMarker(centerOptions)
        radiusMarker = googleMap.addMarker(radiusOptions)
        infoMarker = googleMap.addMarker(infoOptions)

        // Geofence fill circle with dynamic radius
        drawFillCircle(centerLatLng, geofenceType = geofenceType)

        // Outline circle with min radius
        outlineCircle = googleMap.addCircle(
            CircleOptions()
                .center(centerLatLng)
                .radius(minRadius) // Smallest possible radius for outline
                .fillColor(context.getColor(R.color.transparent))
                .strokeColor(context.getColor(R.color.colorPrimary))
                .strokeWidth(strokeWidth)
                .clickable(false)
        )

        // Polyline connecting center and radius
        radiusLine = googleMap.addPolyline(
            PolylineOptions()
                .width(strokeWidth)
                .color(context.getColor(R.color.colorPrimary))
                .pattern(listOf(Dash(dashLength), Gap(dashLength)))
                .clickable(false)
                .add(centerLatLng)
                .add(radiusLatLng)
        )

        // Enable drag events
        if (dragEnabled) {
            googleMap.setOnMarkerDragListener(this)
        }
        // Without this adapter the label would use the default info window instead of
        // getInfoWindow.
        googleMap.setInfoWindowAdapter(this)

        // Shown right away so the radius label is visible without a tap.
        infoMarker?.showInfoWindow()

        // Initial notification of edge positions
        onEdgeMoved(radiusEdgePoint, radiusLatLng, false)
    }

    /**
     * Adds a geofence to the map.
     *
     * @param centerLatLng Center position for the geofence.
     * @param radius Geofence radius in meters.
     * @param geofenceType Logical type used to determine fill/stroke colors.
     */
    internal fun addGeofence(centerLatLng: LatLng, radius: Double, geofenceType: GeofenceType) {
        val activeCircle = fillCircle
        val activeRadius = this.radius
        // drawFillCircle draws with this.radius
        this.radius = radius
        drawFillCircle(centerLatLng, geofenceType = geofenceType)
        previousCircles.add(fillCircle)
        // The active geofence keeps its circle and radius; later drags resize only it.
        fillCircle = activeCircle
        this.radius = activeRadius
    }

    /** Adds a drawn fillCircle to the map */
    private fun drawFillCircle(centerLatLng: LatLng, geofenceType: GeofenceType) {
        // Get the appropriate colors based on geofence type
        val (fillColor, strokeColor) = getGeofenceColors(geofenceType)

        fillCircle = googleMap.addCircle(
            CircleOptions()
                .center(centerLatLng)
                .radius(radius)
                .fillColor(fillColor)
                .strokeColor(strokeColor)
                .strokeWidth(strokeWidth)
                .zIndex(2f)
                .clickable(false)
        )
    }

    /** Removes geofence shapes and markers from the map. */
    internal fun clearOverlays() {
        // Removes the shapes from the map but keeps the references. Callers must reassign them, as
        // showGeofence does.
        centerMarker?.remove()
        radiusMarker?.remove()
        infoMarker?.remove()
        fillCircle?.remove()
        outlineCircle?.remove()
        radiusLine?.remove()

        previousCircles.forEach { overlay -> overlay?.remove() }
    }

    /** Returns the fill and stroke colors for the given geofence type. */
    private fun getGeofenceColors(geofenceType: GeofenceType): Pair<Int, Int> {
        // Colors resolve through the mapper's context, not this overlay's context.
        val colorContext = geofenceColorProvider.context

        // The when is exhaustive over GeofenceType, so adding a type forces a color choice here
        // and below.
        val fillColor = when (geofenceType) {
            GeofenceType.OVERLAP -> ContextCompat.getColor(colorContext, R.color.geofence_warning_bg)
            GeofenceType.SUPPLIER -> ContextCompat.getColor(colorContext, R.color.geofence_review_bg)
            GeofenceType.NORMAL -> ContextCompat.getColor(colorContext, R.color.transparent)
            GeofenceType.HEAD_OFFICE -> ContextCompat.getColor(colorContext, R.color.geofence_review_bg)
        }

        val strokeColor = when (geofenceType) {
            GeofenceType.OVERLAP -> ContextCompat.getColor(colorContext, R.color.geofence_stroke_warning)
            GeofenceType.SUPPLIER -> ContextCompat.getColor(colorContext, R.color.geofence_stroke_review)
            GeofenceType.NORMAL -> ContextCompat.getColor(colorContext, R.color.colorPrimary)
            GeofenceType.HEAD_OFFICE -> ContextCompat.getColor(colorContext, R.color.colorSplitAccent)
        }

        return fillColor to strokeColor
    }

    /**
     * Provides the radius label to the info window.
     */
    override fun getInfoContents(marker: Marker): View? {
        // Refreshes the view built by getInfoWindow. Returns null if no window was built yet.
        infoTextView?.text = radiusLabel()
        return infoTextView
    }

    /**
     * Provides a basic info window UI that contains a single text view with the radius.
     */
    override fun getInfoWindow(marker: Marker): View? {
        // Info windows are drawn as snapshots, so a fresh view is built on each showInfoWindow
        // call with the current radius.
        infoTextView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.radius_text_size))
            typeface = ResourcesCompat.getFont(context, R.font.google_sans_regular)
            setTextColorRes(R.color.white)
            text = radiusLabel()
        }
        return infoTextView
    }

    /**
     * Returns a formatted radius label (e.g., "100 m").
     */
    private fun radiusLabel(): String = "${radius.toInt()} m"

    /**
     * Clamps the radius marker's longitude within [minEdgePoint..maxEdgePoint] band.
     * Keeps it constrained to the horizontal axis relative to the center.
     */
    internal fun clampRadiusMarker(marker: Marker) {
        // Only longitude is clamped and only eastward: latitude is forced to the center's. For
        // example, a drag past maxEdgePoint snaps to about 1000 m.
        with(marker) {
            if (minEdgePoint == null || maxEdgePoint == null || centerMarker == null) return
            val lng = when {
                position.longitude > maxEdgePoint!!.longitude -> maxEdgePoint!!.longitude
                position.longitude < minEdgePoint!!.longitude -> minEdgePoint!!.longitude
                else -> position.longitude
            }
            // Inside with, this moves the dragged marker itself.
            position = LatLng(centerMarker!!.position.latitude, lng)
            // Update radius point
            radiusMarker?.position = position
            // Uses the current radius field. onMarkerDrag updates radius after this clamp, so the
            // value is one step behind until the next clamp.
            radiusEdgePoint = geoHelper.offsetLatLng(centerMarker!!.position, radius, 270.0)
        }
    }

    /**
     * Completely clears the geofence from the map including all markers, overlays, and state.
     * */
    internal fun clearGeofence(clearMapEntirely: Boolean) {
        // Guards the lateinit map, since this may run before the map is ready.
        if(this::googleMap.isInitialized) {
            googleMap.setOnMarkerDragListener(null)
            // With false, the shapes stay on the map. Only the references are dropped, so this
            // class can no longer remove them.
            if(clearMapEntirely) googleMap.clear()
        }
        centerMarker = null
        radiusMarker = null
        infoMarker = null
        infoTextView = null
        fillCircle = null
        outlineCircle = null
        radiusLine = null
        previousCircles.clear()
    }

    /**
     * Updates the radius of the geofence.
     *
     * @param newRadius The new radius in meters.
     * @param geofenceType Logical type used to determine fill/stroke colors.
     */
    internal fun updateRadius(newRadius: Double, geofenceType: GeofenceType) {
        // No-op until showGeofence has created the center marker.
        centerMarker?.let { center ->
            val radiusLatLng = geoHelper.offsetLatLng(center.position, newRadius, 90.0)

            // newRadius only moves the handle. The stored radius comes from onMarkerDrag measuring
            // the clamped handle, so values outside minRadius..maxRadius end up clamped.
            radiusMarker?.position = radiusLatLng

            val (fillColor, strokeColor) = getGeofenceColors(geofenceType)
            fillCircle?.fillColor = fillColor
            fillCircle?.strokeColor = strokeColor

            // Notify of edge movement after programmatic radius update
            radiusMarker?.let { marker ->
                // Force clamping to ensure valid position
                onMarkerDrag(marker)
                // Runs after onMarkerDrag so radiusEdgePoint is recomputed with the updated
                // radius.
                clampRadiusMarker(marker)
                // Reports the clamped, measured radius, not newRadius.
                onRadiusCommitted(radius)
                onEdgeMoved(radiusEdgePoint, radiusMarker?.position, true)
            }
        }
    }

    /**
     * Shows the info window for the info marker.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning true consumes the click, so the map's default behavior for the clicked marker
        // is skipped and only the label window opens.
        infoMarker?.showInfoWindow()
        return true
    }

    /**
     * Handles live dragging of the radius marker:
     * - Clamps position into valid band
     * - Updates [radius], fill circle radius, polyline, and info window
     * - Notifies [onRadiusChanging]
     */
    override fun onMarkerDrag(marker: Marker) {
        // Only the radius handle updates live. A center drag moves nothing else until drag end.
        if (marker == radiusMarker && fillCircle != null && centerMarker != null) {
            marker.apply {
                // Allow dragging smoothly but clamp visually
                clampRadiusMarker(marker)
                // Radius is the measured distance from the center to the clamped handle, not the
                // handle's longitude offset.
                fillCircle?.radius = geoHelper.computeDistance(centerMarker!!.position, position)
                radius = fillCircle?.radius ?: radius
                radiusLine?.points = listOf(centerMarker!!.position, position)
                infoMarker?.position = centerBetween(centerMarker!!.position, position)
                infoMarker?.title = radiusLabel()
                // Re-showing the window re-renders the label snapshot with the new radius.
                infoMarker?.showInfoWindow()
            }
            onRadiusChanging(radius)
        }
    }

    /**
     * Handles final position and state once drag ends:
     * - For radius marker: clamps again and updates edge points and callbacks with isLive=false.
     * - For center marker: rebuilds the overlay for stability and calls [onCenterDragEnd].
     */
    override fun onMarkerDragEnd(marker: Marker) {
        if (marker == radiusMarker && centerMarker != null) {
            marker.apply {
                // Clamps again so radiusEdgePoint picks up the radius from the last drag update.
                clampRadiusMarker(marker)
                onRadiusCommitted(radius)
                onEdgeMoved(radiusEdgePoint, radiusMarker?.position, false)
            }
        } else if (marker == centerMarker) {
            // Rebuilds everything around the new center, which also recomputes the min/max edge
            // band. The radius is kept, but the type resets to NORMAL.
            clearOverlays()
            showGeofence(marker.position, radius, geofenceType = GeofenceType.NORMAL)
            onCenterDragEnd(marker.position)
        }
    }

    /**
     * Starts drag interactions:
     * - Provides haptic feedback
     * - Ensures initial clamp if the radius marker is touched
     */
    override fun onMarkerDragStart(marker: Marker) {
        // One-shot vibration: 100 ms at amplitude 50 on the 1..255 scale.
        if (marker == radiusMarker) {
            // Haptic feedback
            context.getSystemService<Vibrator>()
                ?.vibrate(VibrationEffect.createOneShot(100, 50))
            // Ensure marker starts in proper position
            clampRadiusMarker(marker)
        } else if (marker == centerMarker) {
            context.getSystemService<Vibrator>()
                ?.vibrate(VibrationEffect.createOneShot(100, 50))
        }
    }
}
