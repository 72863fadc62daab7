/*
 * Schedules exact clock-in and clock-out reminder alarms for each working day, at times derived
 * from the working hours and the chosen reminder type. rescheduleAll, which the cancel and
 * schedule wrappers reach, runs in a fixed order. It first cancels both actions for all seven
 * weekdays, then writes reminder times to preferences, then schedules unless the type is NO_ALERT.
 * Alarms are keyed by action plus a data URI built from the day, and only future times on working
 * days are set.
 */
package app.alarm

import app.core.DateTimeHelper
import logging.Logger
import app.preferences.flow.AppPreferences
import com.solrolio.enums.TimeReminderType
import com.solrolio.receiver.TimeReminderBroadcastReceiver
import java.time.DayOfWeek

class TimeReminderScheduler(
    val alarmHelper: AlarmScheduler,
    val appPreferences: AppPreferences,
    val dateTimeUtils: DateTimeHelper
) {
    fun rescheduleAll() = rescheduleAll(this)

    /** The screens' names for cancelling the reminders and setting them again. */
    fun cancel() = cancelReminders()

    /**
     * Goes through rescheduleAll, so existing reminders are cancelled before new ones are set.
     */
    fun schedule() = rescheduleAll()

    companion object {
        @JvmStatic
        fun rescheduleAll(scheduler: TimeReminderScheduler) {
            scheduler.cancelReminders()
            scheduler.saveReminderTimes()

            val preferences = scheduler.appPreferences
            // With NO_ALERT the reminders stay cancelled, and only the saved times are updated.
            if (preferences.timeReminderType != TimeReminderType.NO_ALERT) {
                val workingDays = preferences.user?.workSettings?.workingDays
                if (workingDays != null) {
                    workingDays.forEach { day ->
                        val clockInTime = preferences.timeReminderClockIn
                        val clockOutTime = preferences.timeReminderClockOut
                        val nextClockInTime = scheduler.dateTimeUtils.nextDayOfWeek(day, clockInTime)
                        val nextClockOutTime = scheduler.dateTimeUtils.nextDayOfWeek(day, clockOutTime)
                        Logger.instance.log(
                            "Time Reminders scheduled. Clock In At: $nextClockInTime, Clock Out At: $nextClockOutTime"
                        )

                        // A reminder is set only when its instant is still ahead and isWorkingDay
                        // accepts it against the working days. Clock-in and clock-out are checked
                        // separately, so one can be scheduled without the other.
                        if (scheduler.dateTimeUtils.isInFuture(nextClockInTime)
                            && scheduler.dateTimeUtils.isWorkingDay(workingDays, nextClockInTime)) {
                            scheduler.alarmHelper.scheduleExactAlarm(
                                TimeReminderBroadcastReceiver::class.java,
                                timeInMillis = nextClockInTime,
                                action = "action.time.reminder.clock.in",
                                data = AlarmScheduler.buildDataUri(day.toString()),
                                onCreateIntent2 = SetClockInReminderAction
                            )
                        }

                        if (scheduler.dateTimeUtils.isInFuture(nextClockOutTime)
                            && scheduler.dateTimeUtils.isWorkingDay(workingDays, nextClockOutTime)) {
                            scheduler.alarmHelper.scheduleExactAlarm(
                                TimeReminderBroadcastReceiver::class.java,
                                timeInMillis = nextClockOutTime,
                                action = "action.time.reminder.clock.out",
                                data = AlarmScheduler.buildDataUri(day.toString()),
                                onCreateIntent2 = ClearClockInReminderAction
                            )
                        }
                    }
                }
            }
        }
    }

    fun cancelReminders() {
        // Iterates all seven DayOfWeek values and builds each URI from day.value (1 to 7),
        // regardless of the current working days.
        DayOfWeek.entries.forEach { day ->
            alarmHelper.cancelAlarm(
                TimeReminderBroadcastReceiver::class.java,
                "action.time.reminder.clock.in",
                AlarmScheduler.buildDataUri(day.value.toString())
            )
            alarmHelper.cancelAlarm(
                TimeReminderBroadcastReceiver::class.java,
                "action.time.reminder.clock.out",
                AlarmScheduler.buildDataUri(day.value.toString())
            )
        }
    }

    fun saveReminderTimes() {
        // Without working hours nothing is written, and the previously saved times stay as they
        // are.
        val workingHours = appPreferences.user?.workSettings?.workingHours ?: return
        val clockInTime = dateTimeUtils.timeStringToMillis(workingHours.start)
        val clockOutTime = dateTimeUtils.timeStringToMillis(workingHours.end)
        // Both times must parse; if either is null, neither key is updated. Each saved value is
        // the working time minus the reminder type's timeBeforeClockInValue.
        if (clockInTime != null && clockOutTime != null) {
            appPreferences.preferences.edit().putLong(
                "time.reminder.clock.in",
                clockInTime - appPreferences.timeReminderType.timeBeforeClockInValue
            ).apply()
            appPreferences.preferences.edit().putLong(
                "time.reminder.clock.out",
                clockOutTime - appPreferences.timeReminderType.timeBeforeClockInValue
            ).apply()
        }
    }
}
