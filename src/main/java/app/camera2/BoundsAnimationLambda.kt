/*
 * Stores a bounds target, padding, zoom and duration so that invoking the object later animates
 * the given animator's camera to those bounds.
 */
package app.camera2

import com.google.android.gms.maps.model.LatLngBounds

class BoundsAnimationLambda(
    private val bounds: LatLngBounds,
    private val padding: Int,
    private val animator: MapCameraAnimator,
    private val zoom: Float,
    private val duration: Int,
) {
    suspend operator fun invoke() {
        animator.animate(
            MapCameraAnimator.CameraTarget.Bounds(bounds, padding),
            zoom,
            duration,
        )
    }
}
