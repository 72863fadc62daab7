/*
 * Turns the map's callback-based camera animation into a suspend call. The coroutine resumes with
 * true on finish and false on a map cancel, and cancelling the coroutine stops the animation.
 */
package app.camera2

import android.util.Log
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Animates the camera with [update] and suspends until the animation finishes (true)
 * or is cancelled (false).
 */
suspend fun GoogleMap.animateCameraAndWait(
    update: CameraUpdate,
    durationMs: Int
): Boolean = suspendCancellableCoroutine { cont ->
    val map = this
    try {
        map.animateCamera(update, durationMs, object : GoogleMap.CancelableCallback {
            override fun onFinish() {
                // The isActive check stops a late callback from resuming a continuation that was
                // already cancelled or resumed.
                if (cont.isActive) cont.resume(true)
            }

            override fun onCancel() {
                if (cont.isActive) cont.resume(false)
            }
        })
        // Cancelling the caller stops the map animation, and any error while stopping is only
        // logged.
        cont.invokeOnCancellation {
            try {
                map.stopAnimation()
                Log.d("MapCameraAnimator", "Animation stopped due to cancellation")
            } catch (e: Exception) {
                Log.e("MapCameraAnimator", "Error stopping animation during cancellation: ${e.message}")
            }
        }
    } catch (e: Exception) {
        Log.w("MapCameraAnimator", "Animation failed: ${e.message}")
        // A failure while starting is rethrown to the caller instead of returning false.
        if (cont.isActive) cont.resumeWithException(e)
    }
}
