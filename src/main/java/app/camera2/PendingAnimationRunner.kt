package app.camera2

import android.util.Log

class PendingAnimationRunner(
    private val controller: MapCameraAnimator,
) {
    /**
     * Invokes the controller's stored pending animation, if there is one, and then clears that
     * slot.
     */
    fun run() {
        Log.d("MapCameraAnimator", "Executing pending animation")
        controller.pendingAnimation?.invoke()
        controller.pendingAnimation = null
    }
}
