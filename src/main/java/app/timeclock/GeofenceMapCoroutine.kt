/*
 * Redraws a project's map. It clears old markers and shapes, draws the geofence and the project
 * marker, then fits the camera to the geofence if the map is ready. A missing radius falls back to
 * 100 at both reads.
 */
package app.timeclock

import com.solrolio.entity.project.Project
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import com.google.maps.android.SphericalUtil

internal suspend fun geofenceMap(viewModel: ClockInOutViewModel, project: Project) {
    val googleMapDelegate2 = viewModel.googleMapDelegate
    val latLng = LatLng(project.location.latitude, project.location.longitude)
    var radiusDouble = project.location.radius?.toDouble() ?: 100.0
    val markerManager = googleMapDelegate2.markerManager
    markerManager.clearMarkers()
    markerManager.googleMap.clear()
    viewModel.googleMapDelegate.setGeofenceAt(latLng, radiusDouble, false, project.geofenceType)
    val integer = viewModel.resources.getDimensionPixelOffset(2131165423)
    val marker = viewModel.mapMarkerProvider.provideMarker(project, integer, true)
    googleMapDelegate2.markerManager.addMarker(marker)
    val radius = project.location.radius
    val radius2 = if (radius != null) radius.toFloat() else 100.0f
    val cameraAnimator = googleMapDelegate2.googleMapCameraAnimator
    // Fit the camera to the diagonal corners around the geofence circle once the map is ready.
    if (cameraAnimator.mapReadiness.isReady()) {
        val radiusDouble2 = radius2.toDouble()
        // A point sqrt(2)·r away at bearing 45 lies r north and r east of the centre, and at
        // bearing 225 it lies r south and r west, so the box encloses the circle. For example, r =
        // 100 gives points about 141 m away.
        val offset = SphericalUtil.computeOffset(latLng, Math.sqrt(2.0) * radiusDouble2, 45.0)
        val builder = LatLngBounds.builder()
        builder.include(offset)
        builder.include(SphericalUtil.computeOffset(latLng, Math.sqrt(2.0) * radiusDouble2, 225.0))
        val latLngBounds = builder.build()
        // 20 is the padding in pixels around the bounds.
        cameraAnimator.googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 20))
    }
}
