/*
 * Opens a gallery picker for any image type, waits for its result, and turns the returned URIs
 * into files on a background context.
 */
package app.camera

import activity.ActivityProvider
import android.content.Context
import app.contract.TakeCameraPictureContract
import app.contract.TakeGalleryPictureContract
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryPicker(
    val context: Context,
    val activityLauncher: ActivityProvider,
    val takeGalleryPictureContract: TakeGalleryPictureContract,
    takeCameraPictureContract: TakeCameraPictureContract,
    val imageRotationHelper: PhotoOrientationFixer,
    val backgroundContext: CoroutineContext = Dispatchers.Default,
) {
    suspend fun pickImages(): List<File> {
        val intent = takeGalleryPictureContract.createIntent(context, "image/*")
        // getOrNull turns a failed launch into null, and a null result becomes an empty URI list,
        // so mapping still runs and returns whatever FileListMapper gives for no input.
        return activityLauncher.resolveActivity(intent).getOrNull().let { result ->
            val uris = result?.let {
                takeGalleryPictureContract.parseResult(result.resultCode, result.data)
            } ?: emptyList()
            // Mapping runs on backgroundContext, Dispatchers.Default unless injected, and receives
            // this GalleryPicker as its processor.
            withContext(backgroundContext) {
                FileListMapper(
                    files = uris,
                    processor = this@GalleryPicker
                ).mapFiles()
            }
        }
    }
}
