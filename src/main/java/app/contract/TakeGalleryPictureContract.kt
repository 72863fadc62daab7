package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import java.io.File

/**
 * Lets the user pick one or more files of the given MIME type (an image type) and copies each
 * picked image into a file in the app's cache, so callers get plain files. A cancelled pick, or
 * one whose images can't be read, gives an empty list.
 */
class TakeGalleryPictureContract(
    private val context: Context
) : ActivityResultContract<String, List<File>>() {

    override fun createIntent(context: Context, input: String): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

    override fun parseResult(resultCode: Int, intent: Intent?): List<File> {
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyList()
        val uris = ArrayList<Uri>()
        val clip = intent.clipData
        if (clip != null) {
            for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let { uris.add(it) }
        } else {
            intent.data?.let { uris.add(it) }
        }
        return uris.mapNotNull { copyToFile(it) }
    }

    private fun copyToFile(uri: Uri): File? = try {
        context.contentResolver.openInputStream(uri)?.use { input ->
            val file = File.createTempFile("gallery_", ".jpg", context.cacheDir)
            file.outputStream().use { input.copyTo(it) }
            file
        }
    } catch (e: Exception) {
        null
    }
}
