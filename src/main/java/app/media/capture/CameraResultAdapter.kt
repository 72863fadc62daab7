/*
 * Turns the camera-permission result into either a camera launch or a denial report on the shared
 * picker.
 */
package app.media.capture

import androidx.activity.result.ActivityResultCallback
import com.solrolio.R

class CameraResultAdapter(
    private val imagePicker: ImagePickerController,
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(
        value: Boolean,
    ) {
        val granted = value
        if (granted) {
            // Skipped silently while cameraLauncher is still null, that is, before
            // registerLaunchers has run.
            imagePicker.cameraLauncher?.launch("android.media.action.IMAGE_CAPTURE")
        } else {
            imagePicker.onCameraPermissionDenied(R.string.permission_camera_denied)
        }
    }
}
