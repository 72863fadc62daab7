/*
 * Builds a DateRange of formatted start and end timestamps for a leaderboard period. The range is
 * based on the device's current local date. Each start is midnight of its first day, and each end
 * is LocalTime.MAX on the last day. A formatter result of null becomes an empty string.
 */
package app.media.capture

import android.util.Log
import app.core.DateTimeHelper
import app.preferences.flow.AppPreferences
import com.solrolio.entity.date.DateRange
import com.solrolio.enums.leaderboard.LeaderboardPeriodType
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.TemporalAdjusters

class LeaderboardDateRangeProvider(
    private val appPreferences: AppPreferences,
    private val dateTimeUtils: DateTimeHelper
) {

    fun getDateRange(leaderboardPeriodType: LeaderboardPeriodType): DateRange {
        return when (leaderboardPeriodType) {
            LeaderboardPeriodType.WEEK -> {
                val now = LocalDate.now()
                // previousOrSame and nextOrSame keep today when it is already Monday or Sunday. On
                // a Wednesday, the range runs from the previous Monday 00:00 to the coming Sunday
                // 23:59:59.999999999.
                val startOfWeek = now.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay()
                val endOfWeek = now.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)).atTime(LocalTime.MAX)
                DateRange(
                    dateFrom = dateTimeUtils.formatLocalDateTime(startOfWeek) ?: "",
                    dateTo = dateTimeUtils.formatLocalDateTime(endOfWeek) ?: ""
                )
            }

            LeaderboardPeriodType.MONTH -> {
                val now = LocalDate.now()
                val startOfMonth = now.withDayOfMonth(1).atStartOfDay()
                // lengthOfMonth yields 28 to 31, so a leap-year February ends on the 29th.
                val endOfMonth = now.withDayOfMonth(now.lengthOfMonth()).atTime(LocalTime.MAX)
                DateRange(
                    dateFrom = dateTimeUtils.formatLocalDateTime(startOfMonth) ?: "",
                    dateTo = dateTimeUtils.formatLocalDateTime(endOfMonth) ?: ""
                )
            }

            LeaderboardPeriodType.ALL_TIME -> {
                val company = appPreferences.getCompany()

                // A missing firstPunchIn becomes an empty string. Parsing it then throws, and the
                // range falls back to today only.
                val firstPunchInStr = company?.firstPunchIn ?: ""
                val firstPunchInDate = try {
                    LocalDate.parse(firstPunchInStr, dateTimeUtils.localDateTimeParser.value)
                } catch (e: Exception) {
                    // Any parse failure is logged under DateTimeHelper's class name before the
                    // fallback to today.
                    Log.e(DateTimeHelper::class.java.canonicalName, "catch", e)
                    null
                } ?: LocalDate.now()

                val startOfAllTime = firstPunchInDate.atStartOfDay()
                // The all-time range always ends at the end of today, whatever the start date.
                val endOfAllTime = LocalDate.now().atTime(LocalTime.MAX)

                return DateRange(
                    dateFrom = dateTimeUtils.formatLocalDateTime(startOfAllTime) ?: "",
                    dateTo = dateTimeUtils.formatLocalDateTime(endOfAllTime) ?: ""
                )
            }
        }
    }
}
