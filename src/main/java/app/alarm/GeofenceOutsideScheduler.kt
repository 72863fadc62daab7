/*
 * Sets a one-shot exact alarm that fires GeofenceOutsideScheduleBroadcastReceiver four minutes
 * after the call. It runs only outside working hours, the opposite condition to the doze-mode
 * check.
 */
package app.alarm

import app.camera.WorkingHoursChecker
import com.solrolio.receiver.GeofenceOutsideScheduleBroadcastReceiver
import java.util.concurrent.TimeUnit

class GeofenceOutsideScheduler(
    private val alarmHelper: AlarmScheduler,
    private val workingScheduleHelper: WorkingHoursChecker
) {

    private val checkDelayMinutes = 4L

    fun scheduleGeofenceOutsideAlarm(cancel: Boolean) {
        // During working hours, nothing is scheduled and any pending alarm is left untouched.
        if (workingScheduleHelper.isWorkingNow()) return
        if (cancel) {
            // Drop the pending alarm before rescheduling
            alarmHelper.cancelAlarm(
                GeofenceOutsideScheduleBroadcastReceiver::class.java,
                "action.location.update",
                null
            )
        }
        System.currentTimeMillis().let { now ->
            val timeMillis = now + TimeUnit.MINUTES.toMillis(checkDelayMinutes)
            // Example: a call at 14:00 gives a trigger at 14:04.
            alarmHelper.scheduleExactAlarm(
                GeofenceOutsideScheduleBroadcastReceiver::class.java,
                timeInMillis = timeMillis,
                action = "action.location.update"
            )
        }
    }

    /**
     * Matches the scheduled alarm by receiver, action and null data.
     */
    fun cancelGeofenceOutsideAlarm() {
        alarmHelper.cancelAlarm(
            GeofenceOutsideScheduleBroadcastReceiver::class.java,
            "action.location.update",
            null
        )
    }
}
