package app.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File

/**
 * Turns a photo upright: a JPEG whose EXIF orientation says it is rotated or mirrored is redrawn
 * that way and written back into the same file. A photo that is already upright, or can't be read,
 * is left as it is.
 */
class PhotoOrientationFixer(private val context: Context) {

    fun fixOrientation(file: File): File {
        val orientation = try {
            ExifInterface(file.absolutePath)
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: Exception) {
            return file
        }
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> { matrix.postRotate(90f); matrix.postScale(-1f, 1f) }
            ExifInterface.ORIENTATION_TRANSVERSE -> { matrix.postRotate(270f); matrix.postScale(-1f, 1f) }
            else -> return file
        }
        val source = BitmapFactory.decodeFile(file.absolutePath) ?: return file
        val upright = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        file.outputStream().use { upright.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        if (upright !== source) upright.recycle()
        source.recycle()
        return file
    }
}
