/*
 * Forwards the outcome of a CameraX image save to the callbacks held in CameraState: a file URI on
 * success, a message on failure.
 */
package app.camera

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File
import timber.log.Timber

class ImageSaveCallback(
    private val cameraState: CameraState,
    private val outputFile: File
) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // The URI is built from the outputFile passed in, not from the save results.
        val savedUri = Uri.fromFile(outputFile)
        savedUri?.let {
            cameraState.onImageCaptured(it)
        }
    }

    override fun onError(e: ImageCaptureException) {
        Timber.e(e, "Photo capture failed")
        // A null localized message is sent as an empty string, so onError always gets a non-null
        // String.
        cameraState.onError(e.localizedMessage ?: "")
    }
}
