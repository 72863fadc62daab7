package app.geo

import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Reads a value from a Bundle using a given key.
 *
 * @param bundle The Bundle containing the data.
 * @param key The key to retrieve the value from the Bundle.
 * @return The stored value, or null if there is none.
 */
@Suppress("DEPRECATION")
fun getBundleValue(bundle: Bundle, key: String): Any? {
    // Bundle.get is deprecated, hence the suppression; a missing key yields null.
    return bundle.get(key)
}

/**
 * Formats a timestamp using the specified date format.
 *
 * @param time The timestamp in milliseconds.
 * @param dateFormat The format to use.
 * @return A formatted string.
 */
fun formatTime(time: Long, dateFormat: SimpleDateFormat): String {
    // Uses the formatter's own zone and pattern; SimpleDateFormat is not thread-safe.
    return dateFormat.format(Date(time))
}
