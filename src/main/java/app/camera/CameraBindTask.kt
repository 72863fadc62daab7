/*
 * Binds a back- or front-facing camera to the preview view's lifecycle with a 4:3 preview and a
 * 4:3 auto-flash capture use case. It stores the provider, rotation, selector and use cases in the
 * shared CameraState, where RotationListener and the capture code read them later. Failures to
 * bind are logged rather than thrown.
 */
package app.camera

import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import timber.log.Timber

class CameraBindTask(
    private val state: CameraState,
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val previewView: PreviewView
) : Runnable {

    override fun run() {
        // get() blocks until the provider future completes, and the display rotation is read once
        // here to set both use cases' starting target rotation.
        state.cameraProvider = cameraProviderFuture.get()
        state.displayRotation = previewView.display.rotation

        val cameraProvider = state.cameraProvider
            ?: throw IllegalStateException("Camera initialization failed.")

        val useCaseGroup = state.useCases
        // Emptying the shared list first means it holds only the two use cases built in this run,
        // even when the task runs again.
        useCaseGroup.clear()

        // The back camera is preferred. If neither lens exists, lensFacing keeps whatever value it
        // already holds, and only an error is logged.
        if (state.cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) == true) {
            state.lensFacing = CameraSelector.LENS_FACING_BACK
        } else if (state.cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) == true) {
            state.lensFacing = CameraSelector.LENS_FACING_FRONT
        } else {
            Timber.e("Back and front camera are unavailable")
        }

        state.cameraSelector = CameraSelector.Builder()
            .requireLensFacing(state.lensFacing)
            .build()

        // Build and add Preview use case
        state.preview = Preview.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .setTargetRotation(state.displayRotation)
            .build()
            .also { useCaseGroup.add(it) }

        // Build and add ImageCapture use case
        state.imageCapture = ImageCapture.Builder()
            .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .setTargetRotation(state.displayRotation)
            .build()
            .also { useCaseGroup.add(it) }

        // Unbind use cases before rebinding
        cameraProvider.unbindAll()

        try {
            val lifecycleOwner = previewView.findViewTreeLifecycleOwner()
            // With no lifecycle owner on the view tree, nothing is bound and no error is reported,
            // so the camera stays unbound after unbindAll.
            if (lifecycleOwner != null) {
                // Bind all use cases to camera
                state.cameraProvider?.bindToLifecycle(
                    lifecycleOwner,
                    state.cameraSelector,
                    *useCaseGroup.toTypedArray()
                )
                // The surface provider is attached only after a successful bind, so frames reach
                // previewView only for a bound camera.
                state.preview?.setSurfaceProvider(previewView.surfaceProvider)
            }
        } catch (exc: Exception) {
            // Binding errors are logged, not rethrown, so the caller of run sees no failure.
            Timber.e(exc, "Use case binding failed")
        }
    }
}
