/*
 * Holds the mutable camera session shared by CameraBindTask, which fills in provider, selector,
 * rotation and use cases, by RotationListener, which updates rotation, and by ImageSaveCallback,
 * which calls onImageCaptured or onError.
 */
package app.camera

import android.content.Context
import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider

class CameraState(val context: Context) {
    var cameraProvider: ProcessCameraProvider? = null
    val useCases = arrayListOf<UseCase>()
    var lensFacing = CameraSelector.LENS_FACING_BACK
    var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    var displayRotation = 0
    var imageCapture: ImageCapture? = null
    var preview: Preview? = null
    var onImageCaptured: (Uri) -> Unit = {}
    var onError: (String) -> Unit = {}

    /**
     * Lazy, so the listener is created on first access; nothing here enables it.
     */
    val orientationListener: RotationListener by lazy {
        RotationListener(this, context)
    }
}
