/*
 * Replaces any pending geofence refresh alarm with one set ten minutes ahead, but only while the
 * user is within working hours and both auto clock-in and system geofencing are enabled.
 */
package app.alarm

import app.camera.WorkingHoursChecker
import app.preferences.flow.AppPreferences
import com.solrolio.receiver.SystemGeofenceRefreshBroadcastReceiver
import java.util.concurrent.TimeUnit

class SystemGeofenceScheduler(
    val alarmHelper: AlarmScheduler,
    val workingScheduleHelper: WorkingHoursChecker,
    val appPreferences: AppPreferences
) {
    fun scheduleGeofenceRefresh() {
        if (workingScheduleHelper.isWorkingNow() && appPreferences.user?.isAutoClockInEnabled == true
            && appPreferences.configs?.isSystemGeofenceEnabled == true
        ) {
            // The cancel uses the same receiver, action and null data as cancelGeofenceRefresh, so
            // a repeat call clears the pending refresh before setting a new one.
            alarmHelper.cancelAlarm(
                SystemGeofenceRefreshBroadcastReceiver::class.java,
                "action.refresh.geofences",
                null
            )
            alarmHelper.scheduleExactAlarm(
                SystemGeofenceRefreshBroadcastReceiver::class.java,
                System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10),
                "action.refresh.geofences"
            )
        }
    }

    /**
     * Runs unconditionally, unlike scheduling.
     */
    fun cancelGeofenceRefresh() {
        alarmHelper.cancelAlarm(
            SystemGeofenceRefreshBroadcastReceiver::class.java,
            "action.refresh.geofences",
            null
        )
    }
}
