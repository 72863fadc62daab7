package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import app.core.ImageFileHelper
import java.io.File

/**
 * Opens the camera app with the given action (e.g. "android.media.action.IMAGE_CAPTURE") and has
 * it write the photo into a new image file from [fileUtils]. The result is that file, or null when
 * the capture was cancelled or failed.
 */
class TakeCameraPictureContract(
    private val fileUtils: ImageFileHelper
) : ActivityResultContract<String, File?>() {

    /** The file the running capture writes into; set by createIntent. */
    private var photoFile: File? = null

    override fun createIntent(context: Context, input: String): Intent {
        val file = fileUtils.createImageFile("camera")
        photoFile = file
        val intent = Intent(input)
        if (file != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUtils.getFileUri(file))
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): File? {
        val file = photoFile
        photoFile = null
        if (file == null) return null
        // A cancelled capture, or one that wrote nothing, leaves no photo: its empty file is removed.
        if (resultCode != Activity.RESULT_OK || file.length() == 0L) {
            file.delete()
            return null
        }
        return file
    }
}
