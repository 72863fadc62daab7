/*
 * Opens the image gallery when at least one requested storage permission is granted, and otherwise
 * reports a denial.
 */
package app.media.capture

import androidx.activity.result.ActivityResultCallback
import com.solrolio.R

class PermissionsResultAdapter(
    private val imagePicker: ImagePickerController,
) : ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> {
    override fun onActivityResult(
        value: Map<String, @JvmSuppressWildcards Boolean>,
    ) {
        val result = value
        // en az bir izin verildiyse galeri açılır
        if (result.isEmpty() || result.values.none { it }) {
            imagePicker.onStoragePermissionDenied(R.string.permission_storage_denied)
            return
        }
        imagePicker.galleryLauncher?.launch("image/*")
    }
}
