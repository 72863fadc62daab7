/*
 * Creates a new MapMarkerManager on each call from a camera animator, a marker icon factory and a
 * map state holder, in that order.
 */
package app.map.inject

import app.camera2.CameraAnimator
import app.map.markers.MapMarkerManager
import app.map.markers.MarkerIconFactory
import map.MapStateHolder
import analytics.AnalyticsSource

object MarkerManagerFactory : AnalyticsSource {

    @JvmStatic
    fun provide(
        googleMapCameraAnimator: CameraAnimator,
        markerIconProvider: MarkerIconFactory,
        mapStateProvider: MapStateHolder
    ): MapMarkerManager = MapMarkerManager(
        googleMapCameraAnimator,
        markerIconProvider,
        mapStateProvider
    )
}
