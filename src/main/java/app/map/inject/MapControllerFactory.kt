/*
 * Builds a MapController by passing its nine collaborators straight to the constructor, in the
 * order received. Nothing is cached, so each call returns a new instance.
 */
package app.map.inject

import app.camera2.CameraAnimator
import app.core.PermissionRequester
import app.geofence.GeofenceMapOverlay
import app.geofence.MapController
import app.map.markers.MapMarkerManager
import app.map2.MapLocationHolder
import app.media.capture.BlankTileProvider
import app.media.capture.MapStyleProvider
import app.preferences.flow.AppPreferences
import map.MapStateHolder
import analytics.AnalyticsSource

object MapControllerFactory : AnalyticsSource {

    @JvmStatic
    fun provide(
        dimTileProvider: BlankTileProvider,
        mapStyleProvider: MapStyleProvider,
        geofenceAreaHelper: GeofenceMapOverlay,
        googleMapCameraAnimator: CameraAnimator,
        markerManager: MapMarkerManager,
        projectionDataProvider: MapLocationHolder,
        mapStateProvider: MapStateHolder,
        appPreferences: AppPreferences,
        permissionChecker: PermissionRequester
    ): MapController = MapController(
        dimTileProvider,
        mapStyleProvider,
        geofenceAreaHelper,
        googleMapCameraAnimator,
        markerManager,
        projectionDataProvider,
        mapStateProvider,
        appPreferences,
        permissionChecker
    )
}
