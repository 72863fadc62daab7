package app.camera

import android.content.Context
import app.core.BitmapLoader
import app.core.DateTimeHelper
import com.solrolio.entity.photo.solroLio.Photo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/**
 * Downloads files the backend links to (exports, photos) into the app's cache, where the share
 * intents read them from.
 */
class ImageDownloader(
    private val context: Context,
    private val bitmapUtils: BitmapLoader,
    private val dateTimeUtils: DateTimeHelper,
) {

    /**
     * Downloads [urlString] into the cache as [filename], replacing an earlier file of that name,
     * and returns the file. Runs on the calling thread, so callers use an IO dispatcher.
     */
    fun download(urlString: String, filename: String): File {
        val folder = File(context.cacheDir, "downloads").apply { mkdirs() }
        val file = File(folder, filename.replace("/", " "))
        URL(urlString).openStream().use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file
    }

    /** Downloads [photo] as "<id>.jpg", as the photo list's download does for each photo it saves. */
    suspend fun downloadPhoto(photo: Photo): File = withContext(Dispatchers.IO) { download(photo.url, photo._id + ".jpg") }
}
