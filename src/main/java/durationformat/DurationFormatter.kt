/*
 * Formats a millisecond duration as whole hours plus the minutes left over, such as "1h 30m", and
 * passes the result with a prefix to CurrencyFormatter.join. Implementers supply only timeSource,
 * and both formatting methods default to the static helpers in Defaults. formatDuration goes
 * through formatWithPrefix with an empty prefix.
 */
package durationformat

import app.core.DateTimeHelper
import format.CurrencyFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

interface DurationFormatter {

    fun formatWithPrefix(prefix: String, millis: Long): String = Defaults.formatHoursMinutes(this, millis, prefix)

    fun formatDuration(millis: Long): String = Defaults.formatDuration(this, millis)

    val timeSource: DateTimeHelper

    object Defaults {

        @JvmStatic
        fun formatHoursMinutes(formatter: DurationFormatter, millis: Long, prefix: String): String {
            val timeSource = formatter.timeSource
            val timeUnit = TimeUnit.MILLISECONDS
            val hours = timeUnit.toHours(millis)
            // Minutes are the remainder after whole hours, so 5,400,000 ms gives 1 hour and 30
            // minutes.
            val minutes = timeUnit.toMinutes(millis) - (timeUnit.toHours(millis) * 60)
            // A zero unit is dropped, so 3,600,000 ms gives "1h". Anything under a minute,
            // including zero or negative input, gives an empty string.
            val formatted = if (hours > 0L && minutes > 0L) {
                String.format(Locale.US, "%dh %dm", hours.toInt(), minutes.toInt())
            } else if (hours > 0L) {
                String.format(Locale.US, "%dh", hours.toInt())
            } else if (minutes > 0L) {
                String.format(Locale.US, "%dm", minutes.toInt())
            } else {
                ""
            }
            return CurrencyFormatter.join(prefix, formatted)
        }

        @JvmStatic
        fun formatDuration(formatter: DurationFormatter, millis: Long): String {
            return formatter.formatWithPrefix("", millis)
        }
    }
}
