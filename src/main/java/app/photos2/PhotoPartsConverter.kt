/*
 * Turns a list of photo file paths into multipart parts for an upload. Each path becomes one file
 * part, while an empty list is handed to FormParts.addPart under the name "file".
 */
package app.photos2

import app.net.form.FormParts
import java.io.File
import okhttp3.MultipartBody

class PhotoPartsConverter : FormParts() {
    companion object {
        @JvmStatic
        fun toParts(newPhotos: ArrayList<String>): Array<MultipartBody.Part> {
            val parts = ArrayList<MultipartBody.Part>()

            // For example, two paths give a two-element array.
            if (newPhotos.isNotEmpty()) {
                newPhotos.forEach {
                    parts.add(FormParts.fileToPart(File(it)))
                }
            } else {
                FormParts.addPart(parts, "file", newPhotos)
            }

            return parts.toTypedArray()
        }
    }
}
