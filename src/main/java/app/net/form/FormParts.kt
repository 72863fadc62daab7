/*
 * Turns request values and files into OkHttp multipart form parts. addPart appends a text part to
 * a caller-supplied list only for non-null values, and toPart renders the value as a string form
 * field. fileToPart wraps a file as a part named "file" whose media type is guessed from its
 * extension.
 */
package app.net.form

import okhttp3.MultipartBody
import android.webkit.MimeTypeMap
import java.io.File
import java.util.AbstractList
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

open class FormParts {
    companion object {
    @JvmStatic
    fun addPart(
        parts: AbstractList<MultipartBody.Part>,
        name: String,
        value: Any?
    ) {
        if (value != null) {
            parts.add(toPart(value, name))
        }
    }

    @JvmStatic
    fun fileToPart(imageFile: File): MultipartBody.Part {
        val extension = MimeTypeMap.getFileExtensionFromUrl(imageFile.path)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        // An unrecognized extension gives a null media type, and the file body is then sent
        // without a content type.
        val mediaType = mimeType?.let { it.toMediaTypeOrNull() }
        val requestBody = imageFile.asRequestBody(mediaType)
        return MultipartBody.Part.createFormData("file", imageFile.name, requestBody)
    }

    fun toPart(value: Any?, name: String): MultipartBody.Part {
        // Booleans are encoded as digits, so true becomes "1" and false becomes "0"; any other
        // value uses its toString().
        val string = when (value) {
            null -> ""
            is Boolean -> if (value) "1" else "0"
            else -> value.toString()
        }
        return MultipartBody.Part.createFormData(
            name,
            null,
            string.toRequestBody(MultipartBody.FORM)
        )
    }
}
}
