/*
 * Maps device orientation in degrees to a Surface rotation and writes it into CameraState and into
 * any preview or capture use case already built, so photos follow how the device is held.
 */
package app.camera

import android.content.Context
import android.view.OrientationEventListener
import android.view.Surface

class RotationListener(
    private val cameraState: CameraState,
    context: Context
) : OrientationEventListener(context) {
    override fun onOrientationChanged(orientation: Int) {
        // Ranges turn the opposite way to the degrees. For example, 90 gives ROTATION_270, while
        // 350 and the -1 reported for an unknown orientation give ROTATION_0.
        val newRotation = when (orientation) {
            in 45..134 -> {
                Surface.ROTATION_270
            }

            in 135..224 -> {
                Surface.ROTATION_180
            }

            in 225..314 -> {
                Surface.ROTATION_90
            }

            else -> {
                Surface.ROTATION_0
            }
        }

        // Use cases are updated only when the quadrant changes, not on every sensor event.
        if (cameraState.displayRotation != newRotation) {
            cameraState.displayRotation = newRotation
            cameraState.preview?.let { preview ->
                preview.targetRotation = newRotation
            }
            cameraState.imageCapture?.let { imageCapture ->
                imageCapture.targetRotation = newRotation
            }
        }
    }
}
