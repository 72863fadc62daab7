/*
 * For a logged-in user, replaces any pending config-fetch alarm with one on the following day. The
 * trigger is 2 hours 5 minutes before the hour and minute of the stored working start.
 * getNextWorkStartMillis clamps it to no earlier than tomorrow's midnight.
 */
package app.alarm

import app.core.DateTimeHelper
import logging.Logger
import app.preferences.flow.AppPreferences
import com.solrolio.receiver.FetchAppConfigBroadcastReceiver

class FetchAppConfigAlarmScheduler(
    val alarmHelper: AlarmScheduler,
    private val appPreferences: AppPreferences,
    dateTimeUtils: DateTimeHelper
) : BaseWorkScheduler(dateTimeUtils) {

    private val hoursOffset = 2L
    private val minutesOffset = 5L

    /** 2 hours 5 minutes before work start. */
    override fun getHoursOffset(): Long = hoursOffset

    override fun getMinutesOffset(): Long = minutesOffset

    fun scheduleFetchAppConfigAlarm() {
        if (appPreferences.isUserLogged() == false) return

        val action = "action.fetch.app.config"
        // The old alarm is cancelled before the null-start check, so a user without a working
        // start ends up with no config alarm.
        alarmHelper.cancelAlarm(FetchAppConfigBroadcastReceiver::class.java, action, null)

        val date = appPreferences.getUser()?.workSettings?.workingHours?.start
        if (date == null) {
            Logger.info("⚙️FetchConfigAlarmHelper. Can't schedule FetchConfigAlarm: date is NULL.")
            return
        }

        // Example: a start of 09:00 gives tomorrow 06:55. A start of 01:30 gives 23:25 today,
        // which is clamped to tomorrow 00:00.
        alarmHelper.scheduleExactAlarm(
            FetchAppConfigBroadcastReceiver::class.java,
            timeInMillis = getNextWorkStartMillis(date),
            action = action
        )
    }
}
