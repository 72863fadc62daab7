package app.camera

import android.util.Log
import androidx.core.content.edit
import app.core.DateTimeHelper
import app.preferences.flow.AppPreferences
import java.time.Instant
import java.util.concurrent.TimeUnit

class LastFetchTimestampStore(
    val appPreferences: AppPreferences,
    dateTimeUtils: DateTimeHelper
) {

    fun getLastDeltaFetchTimestamp(): String {
        // Stored timestamp, else the company's creation time, else the epoch
        val customTimestamp =
            appPreferences.preferences.getString(
                "preferences.last.delta.fetch.timestamp.utc",
                null
            )
        // The stored string is returned as-is, without parsing.
        return customTimestamp ?: appPreferences.company?.createdAt
        ?: "1970-01-01T00:00:00.000Z"
    }

    fun saveLastDeltaFetchTimestamp(timestamp: String?) {
        // The provided timestamp, or the current time if it is missing or invalid, minus one minute
        val instant = timestamp?.takeIf { it.isNotBlank() }?.let {
            // Instant.parse needs ISO-8601 with a zone designator such as Z. Local date-times
            // without one are rejected.
            runCatching { Instant.parse(it) }.getOrElse { e ->
                Log.e("xtgs", "Bad ISO timestamp: $it", e)
                null
            }
        }?.minusSeconds(
            TimeUnit.MINUTES.toSeconds(1)
        ) ?: Instant.now().minusSeconds(TimeUnit.MINUTES.toSeconds(1))

        // Convert the instant to a timestamp string
        val last: String = instant.toString()
        Log.d("xtgs", "Setting lastDeltaFetchTimestampUtc to: $last (MINUS minutes:${1})")

        // The KTX edit block applies asynchronously by default.
        appPreferences.preferences.edit {
            putString(
                "preferences.last.delta.fetch.timestamp.utc",
                last
            )
        }
    }
}
