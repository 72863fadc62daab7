package app.assets

import android.content.Context
import java.io.IOException

/**
 * Reads the list of phone regions shipped in the app's assets (countries.json: an array of
 * {"iso2", "name", "code"}). A missing or unreadable file gives null.
 */
object CountryJsonReader {
    fun read(context: Context): String? =
        try {
            context.assets.open("countries.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            null
        }
}
