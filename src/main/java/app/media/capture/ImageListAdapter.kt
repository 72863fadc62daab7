/*
 * Forwards the files returned by the gallery contract to the picker, which fixes their orientation
 * and passes them on.
 */
package app.media.capture

import androidx.activity.result.ActivityResultCallback
import java.io.File

class ImageListAdapter(
    private val imagePicker: ImagePickerController,
) : ActivityResultCallback<List<File>> {
    override fun onActivityResult(
        value: List<File>,
    ) {
        val images = value
        imagePicker.deliverImages(images)
    }
}
