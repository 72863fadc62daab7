/*
 * Runs only for a logged-in user. It replaces any pending fetch-user alarm with one computed by
 * getNextWorkStartMillis from the stored working start. The clamp keeps the trigger on the
 * following calendar day.
 */
package app.alarm

import app.core.DateTimeHelper
import logging.Logger
import app.preferences.flow.AppPreferences
import com.solrolio.receiver.FetchUserBroadcastReceiver

/**
 * Schedules an alarm to fetch user data.
 *
 * Fires 2 hours 5 minutes before the next work start.
 *
 * Mirrors [FetchAppConfigAlarmScheduler] in structure.
 */
class FetchUserAlarmScheduler(
    val alarmHelper: AlarmScheduler,
    private val appPreferences: AppPreferences,
    dateTimeUtils: DateTimeHelper
) : BaseWorkScheduler(dateTimeUtils) {

    private val hoursOffset   = 2L
    private val minutesOffset = 5L

    override fun getHoursOffset(): Long   = hoursOffset
    override fun getMinutesOffset(): Long = minutesOffset

    fun scheduleFetchUserAlarm() {
        if (appPreferences.isUserLogged() == false) return

        val action = "action.fetch.user"
        // Cancelling happens before the null check, so a missing working start leaves no
        // fetch-user alarm pending.
        alarmHelper.cancelAlarm(FetchUserBroadcastReceiver::class.java, action, null)

        val date = appPreferences.getUser()?.workSettings?.workingHours?.start

        if (date == null) {
            Logger.info("👤 FetchUserAlarmHelper. Can't schedule FetchUserAlarm: date is NULL.")
            return
        }

        // Example: a start of 08:30 yields tomorrow 06:25. A start of 02:00 would give 23:55
        // today, so tomorrow 00:00 is used instead.
        alarmHelper.scheduleExactAlarm(
            FetchUserBroadcastReceiver::class.java,
            timeInMillis = getNextWorkStartMillis(date),
            action = action
        )
    }
}
