package app.ui

import android.util.Base64
import java.io.File
import java.io.FileInputStream

/**
 * Reads the whole file into memory and encodes it without line breaks.
 */
val File.base64: String
    get() {
        val stream = FileInputStream(this)
        val data = ByteArray(this.length().toInt())
        stream.use { it.read(data) }
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

/** The same text, under the name the upload tasks call. */
fun File.fileToBase64(): String = base64
