package app.camera

import android.content.Context
import app.core.BitmapLoader
import app.core.DateTimeHelper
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
}
