/*
 * Runs one deferred camera animation while holding the controller's mutex, so it waits for any
 * other holder of that lock and logs errors instead of throwing them.
 */
package app.camera2

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

class PendingAnimationJob(
    private val controller: MapCameraAnimator,
    private val target: MapCameraAnimator.CameraTarget,
    private val scale: Float,
    private val pendingId: Int?,
) {
    suspend fun run() {
        try {
            controller.mutex.withLock {
                controller.animate(target, scale, pendingId)
            }
        } catch (e: CancellationException) {
            // On the JVM, coroutine cancellation uses this same exception type, so cancellation is
            // logged and swallowed here.
            Log.d("MapCameraAnimator", "Pending animation cancelled")
        } catch (e: Exception) {
            Log.e("MapCameraAnimator", "Error in pending animation: ${e.message}")
        }
    }
}
