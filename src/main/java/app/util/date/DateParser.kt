/*
 * Parses with the shared DateFormats.dateFormat and turns any thrown exception, including a parse
 * failure, into a null result.
 */
package app.util.date

import java.util.Date

object DateParser {
    @JvmStatic
    fun parse(string: String): Date? {
        return try {
            DateFormats.dateFormat.parse(string)
        } catch (e: Exception) {
            null
        }
    }
}
