/*
 * A no-argument function that, when invoked, starts a PendingAnimationJob in the controller's
 * scope and returns without waiting for it.
 */
package app.camera2

import kotlinx.coroutines.launch

class PendingAnimationLauncher(
    private val controller: MapCameraAnimator,
    private val target: MapCameraAnimator.CameraTarget,
    private val scale: Float,
    private val pendingId: Int?,
) : () -> Unit {
    override fun invoke() {
        controller.scope.launch {
            PendingAnimationJob(controller, target, scale, pendingId).run()
        }
    }
}
