package app.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Shrinks a picture before it is uploaded: at most 1920 pixels on its longer side, saved as a JPEG
 * of quality 80 in the app's cache. A file that can't be read as an image is returned as it is.
 */
class PhotoCompressor(private val context: Context) {

    suspend fun compressWithDefaults(file: File): File = withContext(Dispatchers.IO) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 1920) sample *= 2
        val bitmap = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return@withContext file
        val out = File(context.cacheDir, "compressed_" + file.nameWithoutExtension + ".jpg")
        val longest = maxOf(bitmap.width, bitmap.height)
        val scaled = if (longest > 1920) Bitmap.createScaledBitmap(bitmap, maxOf(1, bitmap.width * 1920 / longest), maxOf(1, bitmap.height * 1920 / longest), true) else bitmap
        out.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        out
    }
}
