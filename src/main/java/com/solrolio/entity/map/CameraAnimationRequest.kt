/*
 * Lists the map camera moves a caller can request as one sealed hierarchy, so a `when` over a
 * request can cover every variant; each variant holds its target and its own default zoom and
 * duration.
 */
package com.solrolio.entity.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

sealed class CameraAnimationRequest {
    /**
     * isInitialAnimation has no default value, so every caller must give it.
     */
    data class UserLocation(val location: LatLng,
                            val zoom: Float = 16.5f,
                            val animationDuration: Int = 500,
                            val isInitialAnimation : Boolean
    ) : CameraAnimationRequest()

    data class ProjectLocation(val location: LatLng,
                               val zoom: Float = 16.5f,
                               val animationDuration: Int = 500,
                               val isInitialAnimation : Boolean
    ) : CameraAnimationRequest()

    /**
     * Targets a bounds area rather than a single point, with a longer default duration than the
     * point variants.
     */
    data class ActiveGeofence(val bounds: LatLngBounds,
                              val zoom: Float = 16.5f,
                              val animationDuration: Int = 700,
                              val padding : Int = 240) : CameraAnimationRequest()

    /**
     * Holds only a zoom and a duration, with no target location.
     */
    data class CameraZoomLevel(val zoom : Float = 16.5f,
                               val animationDuration: Int = 200,
    ) : CameraAnimationRequest()

    /**
     * Holds only the points, with no zoom, duration or padding of its own.
     */
    data class ProjectsGroup(val locations: List<LatLng>) : CameraAnimationRequest()
}
