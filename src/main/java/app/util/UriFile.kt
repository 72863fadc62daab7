/*
 * Converts a file-scheme Uri to a File, throwing IllegalArgumentException for other schemes or a
 * null path.
 */
package app.util

import android.content.ContentResolver
import android.net.Uri
import java.io.File

fun Uri.toFile(): File {
    require(scheme == ContentResolver.SCHEME_FILE) { "Uri lacks 'file' scheme: $this" }
    return File(requireNotNull(path) { "Uri path is null: $this" })
}
