/*
 * Creates uniquely named JPEG files in the app's external pictures directory and writes bitmaps
 * into them. saveBitmapToFile gets its target from createImageFile. getFileUri turns such a File
 * into a content URI under the app's provider authority.
 */
package app.core

import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import app.di.AppContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

class ImageFileHelper @Inject constructor(
    private val context: AppContext
) {
    /**
     * Save bitmap to file
     */
    fun saveBitmapToFile(fileNamePrefix: String, image: Bitmap?): File? {
        val file = createImageFile(fileNamePrefix)

        file?.let {
            val fos = FileOutputStream(it)
            // A null image still leaves an empty file, which is returned. Compression uses JPEG
            // quality 80.
            image?.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            fos.flush()
            fos.close()
        }

        return file
    }

    /**
     * Create image file in external storage
     */
    fun createImageFile(fileNamePrefix: String): File? {
        val timeStamp: String = System.currentTimeMillis().toString() 
        val imageFileName = "JPEG_${fileNamePrefix}_${timeStamp}"

        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds a random part to the name, so two calls in the same millisecond
        // still get distinct files. If the external directory is null, the system temp directory
        // is used.
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    /**
     * Get a uri of the file
     */
    fun getFileUri(file: File): Uri {
        return FileProvider.getUriForFile(context, "com.solrolio.fileProvider", file)
    }

}
