/*
 * Schedules exact alarms that start location tracking two hours before each working day begins and
 * stop it two hours after it ends, and does so only while auto clock-in is enabled. Both schedule
 * methods pass scheduleTrackingForDays the time string from the working hours, plus lambdas that
 * either shift that time by two hours or clamp it to the day boundary. Alarms are told apart only
 * by action and a slot URI numbered 0 to 6, so cancelling walks all seven slots for each action.
 * rescheduleAll cancels both actions first, then schedules start and stop without cancelling
 * again.
 */
package app.alarm

import android.net.Uri
import app.core.DateTimeHelper
import app.preferences.flow.AppPreferences
import com.solrolio.receiver.LocationTrackingScheduleReceiver
import java.time.Duration
import java.util.Calendar

class LocationTrackingScheduler(
    val alarmHelper: AlarmScheduler,
    val appPreferences: AppPreferences,
    val dateTimeUtils: DateTimeHelper
) {
    /**
     * Delegates to the companion, so instance callers and Java static callers share one
     * cancel-then-schedule path.
     */
    fun rescheduleAll() = rescheduleAll(this)

    companion object {
        @JvmStatic
        fun rescheduleAll(scheduler: LocationTrackingScheduler) {
            // Both actions are cleared here, which is why the two schedule calls below pass cancel
            // = false.
            scheduler.cancelTrackingAlarms()
            scheduler.scheduleStartTracking(cancel = false)
            scheduler.scheduleStopTracking(cancel = false)
        }
    }

    fun scheduleStartTracking(cancel: Boolean) {
        if (cancel) {
            for (i in 0 until 7) {
                alarmHelper.cancelAlarm(
                    LocationTrackingScheduleReceiver::class.java,
                    "action.start.location.tracking",
                    Uri.parse("alarm.ordinary.data: $i")
                )
            }
        }
        // If the user or any settings level is null, timeString is null and
        // scheduleTrackingForDays schedules nothing.
        val workingHours = appPreferences.user?.workSettings?.workingHours
        // A start at 08:30 gives hour 8, and 8 - 2 > 0, so the time is shifted back to 06:30. A
        // start at 01:00 gives 1 - 2 <= 0, so the time clamps to startOfDay and is not shifted
        // into the previous day.
        scheduleTrackingForDays(
            timeString = workingHours?.start,
            alarmStart = true,
            isNextDay = { it - 2 <= 0 },
            startOfDay = dateTimeUtils::startOfDay,
            millisToSubtract = { ms -> Duration.ofMillis(ms).minusHours(2).toMillis() }
        )
    }

    fun cancelTrackingAlarms() {
        for (day in 0 until 7) {
            // Cancel the "start tracking" alarm for the current day.
            alarmHelper.cancelAlarm(
                LocationTrackingScheduleReceiver::class.java,
                "action.start.location.tracking",
                Uri.parse("alarm.ordinary.data: $day")
            )
            alarmHelper.cancelAlarm(
                LocationTrackingScheduleReceiver::class.java,
                "action.stop.location.tracking",
                Uri.parse("alarm.ordinary.data: $day")
            )
        }
    }

    fun scheduleStopTracking(cancel: Boolean) {
        if (cancel) {
            for (day in 0 until 7) {
                // Cancel the "stop tracking" alarm for the current day.
                alarmHelper.cancelAlarm(
                    LocationTrackingScheduleReceiver::class.java,
                    "action.stop.location.tracking",
                    Uri.parse("alarm.ordinary.data: $day")
                )
            }
        }
        val workingHours = appPreferences.user?.workSettings?.workingHours
        // An end at 17:00 is shifted forward to 19:00. An end at 22:15 gives 22 + 2 >= 24, so the
        // time clamps to endOfDay and is not pushed into the next day.
        scheduleTrackingForDays(
            timeString = workingHours?.end,
            alarmStart = false,
            isNextDay = { it + 2 >= 24 },
            startOfDay = dateTimeUtils::endOfDay,
            millisToSubtract = { ms -> Duration.ofMillis(ms).plusHours(2).toMillis() }
        )
    }

    fun scheduleTrackingForDays(
        timeString: String?,
        alarmStart: Boolean,
        isNextDay: (Int) -> Boolean,
        startOfDay: (Long) -> Long,
        millisToSubtract: (Long) -> Long
    ) {
        val workingDays = appPreferences.user?.workSettings?.workingDays
        if (appPreferences.user?.isAutoClockInEnabled == true && timeString != null && workingDays != null) {
            // Only the clock time of the parsed value is used, because just its hour, minute and
            // second are copied below.
            val calendar = Calendar.getInstance().apply {
                time = dateTimeUtils.parseServerDate(timeString)
            }
            // The result is today's date with the working-hours hour, minute and second, so
            // extractHour and the shift lambdas work on a concrete instant. Any field not set here
            // keeps its current value.
            val currentTimeOfDay = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, calendar.get(Calendar.MINUTE))
                set(Calendar.SECOND, calendar.get(Calendar.SECOND))
            }.time
            val currentTimeMillis = currentTimeOfDay.time

            // The slot number is the position in the deduplicated list, not the weekday. That is
            // why cancelling covers slots 0 to 6 whatever days are set, and take(7) keeps every
            // slot inside that range.
            workingDays.distinct().take(7).forEachIndexed { day, dayOfWeek ->
                // Close to midnight the time is clamped to the day boundary instead of being shifted.
                val alarmTimeMillis = dateTimeUtils.nextDayOfWeek(
                    dayOfWeek,
                    if (isNextDay(dateTimeUtils.extractHour(currentTimeMillis))) {
                        startOfDay(currentTimeMillis)
                    } else millisToSubtract(currentTimeMillis)
                )
                // Computed times that are already past are skipped rather than scheduled.
                if (dateTimeUtils.isInFuture(alarmTimeMillis)) {
                    alarmHelper.scheduleExactAlarm(
                        LocationTrackingScheduleReceiver::class.java,
                        alarmTimeMillis,
                        action = if (alarmStart) "action.start.location.tracking"
                        else "action.stop.location.tracking",
                        data = Uri.parse("alarm.ordinary.data: $day")
                    )
                }
            }
        }
    }
}
