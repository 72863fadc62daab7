/*
 * Decides whether the user is at work now: today must be among the stored working days and the
 * current time must lie in the stored working hours widened by a margin at each end. isWorkingNow,
 * isActive and isWorkingNowWithLogging give the same answer; the last only adds a debug log of the
 * bounds.
 */
package app.camera

import app.core.DateTimeHelper
import app.preferences.flow.AppPreferences
import timber.log.Timber
import java.time.Duration
import java.time.LocalTime
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class WorkingHoursChecker @Inject constructor(
    private val appPreferences: AppPreferences,
    private val dateTimeUtils: DateTimeHelper,
) {

    fun isWorkingNowWithLogging(): Boolean {
        return if (isWorkingDay()) {
            isWithinWorkingHours(true)
        } else {
            false
        }
    }

    fun isActive(): Boolean = isWorkingNow()

    fun isWorkingNow(): Boolean {
        return isWorkingDay() && isWithinWorkingHours(false)
    }

    fun isWithinWorkingHours(showLogs: Boolean): Boolean {
        val workingHoursStart =
            dateTimeUtils.parseTimestamp(appPreferences.user?.workSettings?.workingHours?.start ?: "")
        val workingHoursEnd =
            dateTimeUtils.parseTimestamp(appPreferences.user?.workSettings?.workingHours?.end ?: "")

        val workingHoursStartHours = dateTimeUtils.extractHour(workingHoursStart.time)
        val workingHoursEndHours = dateTimeUtils.extractHour(workingHoursEnd.time)

        // Check startOffset
        val workingHoursStartWithOffset = if (workingHoursStartHours - 2 > 0) {
            Duration.ofMillis(workingHoursStart.time).minusHours(2).toMillis()
        } else {
            dateTimeUtils.startOfDay(workingHoursEnd.time)
        }

        // Check endOffset
        val workingHoursEndWithOffset = if (workingHoursEndHours >= 22L /* >=night*/) {
            dateTimeUtils.endOfDay(workingHoursEnd.time)
        } else if (workingHoursEndHours == 0) {
            Duration.ofMillis(workingHoursEnd.time).minusHours(1).toMillis() // 11pm
        } else {
            Duration.ofMillis(workingHoursEnd.time).plusHours(2).toMillis()
        }

        if (showLogs) {
            Timber.d(
                "Detecting if now user is in working schedule with offset. " +
                        "workingHoursStartWithOffset: ${Date(workingHoursStartWithOffset)}, " +
                        "workingHoursEndWithOffset: ${Date(workingHoursEndWithOffset)}, " +
                        "localTimeNow: ${LocalTime.now()}",
            )
        }
        return DateTimeHelper.isInTimeRange(
            Date(workingHoursStartWithOffset),
            Date(workingHoursEndWithOffset)
        )
    }

    fun isWorkingDay(): Boolean {
        // Calendar numbers days from 1 for Sunday to 7 for Saturday, so stored working days must
        // use that numbering; with no user or settings the list is empty and the result is false.
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

        val workingDays = appPreferences.user?.workSettings?.workingDays ?: listOf()
        return workingDays.toIntArray().contains(currentDay)
    }
}
