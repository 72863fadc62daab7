/*
 * Returns a punch's worked milliseconds, from clock-in to clock-out or to now while open. A
 * missing clock-in or a negative span gives 0.
 */
package app.ui

import app.core.DateTimeHelper
import com.solrolio.entity.punch.Punch

fun Punch.workedMillis(dateTimeUtils: DateTimeHelper): Long {
    val start = clockedInAtUtc
        ?.let(dateTimeUtils::parseDefaultMillis)
        ?: return 0L

    val end = clockedOutAtUtc
        ?.let(dateTimeUtils::parseDefaultMillis)
        ?: dateTimeUtils.utcNowMillis()

    val diff = end - start

    return if (diff >= 0) diff else 0L
}
