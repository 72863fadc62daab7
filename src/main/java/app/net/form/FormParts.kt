package app.net.form

import Tj.A_2
import Tj.E_2
import Tj.G_2
import Tj.z_2
import android.webkit.MimeTypeMap
import java.io.File
import java.util.AbstractList

object FormParts {
    @JvmStatic
    fun addPart(
        parts: AbstractList<A_2.c_2>,
        name: String,
        value: Any?
    ) {
        // A null value adds no part at all.
        if (value != null) {
            parts.add(toPart(value, name))
        }
    }

    @JvmStatic
    fun fileToPart(imageFile: File): A_2.c_2 {
        val extension = MimeTypeMap.getFileExtensionFromUrl(imageFile.path)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        // If the extension has no known MIME type, the body is built without a media type.
        val mediaType = mimeType?.let { z_2.a_2.b(it) }
        val requestBody = E_2(mediaType, imageFile)
        // The form field name is always "file". The file's own name becomes the filename.
        return A_2.c_2.a_2.a("file", imageFile.name, requestBody)
    }

    private fun toPart(value: Any?, name: String): A_2.c_2 {
        // Booleans are sent as "1" or "0". Other values use toString().
        val string = when (value) {
            null -> ""
            is Boolean -> if (value) "1" else "0"
            else -> value.toString()
        }
        return A_2.c_2.a_2.a(
            name,
            null,
            G_2.a_2.a(string, A_2.f)
        )
    }
}
