/*
 * Sets a one-shot exact alarm that fires DozeModeCheckBroadcastReceiver six minutes after the
 * call. It does so only while working hours are in progress and the stored user has auto clock-in
 * enabled. Each schedule first cancels the previous check, so repeated calls keep a single pending
 * alarm. cancelDozeModeCheck removes it using the same receiver, action and null data.
 */
package app.alarm

import app.camera.WorkingHoursChecker
import app.preferences.flow.AppPreferences
import com.solrolio.receiver.DozeModeCheckBroadcastReceiver
import java.util.concurrent.TimeUnit

class DozeModeScheduler(
    private val alarmHelper: AlarmScheduler,
    private val workingScheduleHelper: WorkingHoursChecker,
    private val appPreferences: AppPreferences
) {
    private val checkDelayMinutes = 6L

    fun scheduleDozeModeCheck() {
        if (workingScheduleHelper.isWorkingNow() == false) return
        if (appPreferences.getUser()?.isAutoClockInEnabled != true) return
        val action = "action.doze.mode.check"
        alarmHelper.cancelAlarm(DozeModeCheckBroadcastReceiver::class.java, action, null)
        // Example: a call at 10:00:00 gives a trigger at 10:06:00.
        System.currentTimeMillis().let { now ->
            val timeMillis = now + TimeUnit.MINUTES.toMillis(checkDelayMinutes)
            alarmHelper.scheduleExactAlarm(
                DozeModeCheckBroadcastReceiver::class.java,
                timeInMillis = timeMillis,
                action = action
            )
        }
    }

    fun cancelDozeModeCheck() = alarmHelper.cancelAlarm(
        DozeModeCheckBroadcastReceiver::class.java,
        "action.doze.mode.check",
        null
    )
}
