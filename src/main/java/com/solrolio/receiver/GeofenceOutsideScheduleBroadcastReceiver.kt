/*
 * Handles the "action.location.update" broadcast that fires while the user is outside the work
 * schedule, and ignores every other action. When auto clock-in is enabled for the stored user, or
 * the location reminder preference is on, it enqueues a WorkManager chain that syncs punches and
 * then checks the geofence. In every case it then re-arms its own exact alarm, so the receiver
 * keeps firing in a loop.
 */
package com.solrolio.receiver

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import app.alarm.AlarmScheduler
import app.camera.WorkerChainManager
import app.preferences.flow.AppPreferences
import app.receiver.GeofenceOutsideScheduleReceiverBase
import com.solrolio.worker.PunchSyncWorker
import com.solrolio.worker.geofence.GeofenceCheckWorker
import logging.Logger
import android.content.Context
import android.content.Intent
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GeofenceOutsideScheduleBroadcastReceiver : GeofenceOutsideScheduleReceiverBase() {

    @Inject
    lateinit var alarmHelper: AlarmScheduler

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var workerHelper: WorkerChainManager

    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)
        Logger.info("GeofenceOutsideScheduleBroadcastReceiver was triggered. It mean that now user is outside of working schedule")
        val action = intent.action
        if (action == "action.location.update") {
            val user = appPreferences.getUser()
            // A null user counts as auto clock-in disabled, and a missing preference key reads as
            // false, so with neither set the work chain is skipped but the alarm is still
            // re-armed.
            if (user?.isAutoClockInEnabled == true ||
                appPreferences.sharedPreferences.getBoolean("location.reminder.enabled", false)
            ) {
                // Sync punches first, then run a one-off geofence check.
                val punchSyncData = Data.Builder()
                    .putString("worker.launch.source", "OUTSIDE_WORK_HOURS")
                    .build()
                val beginList = listOf(
                    OneTimeWorkRequest.Builder(PunchSyncWorker::class.java)
                        .setInputData(punchSyncData)
                        .addTag("punch.sync.worker.tag")
                        .build()
                )
                // Built from an empty map, so GeofenceCheckWorker gets no input keys.
                val geofenceCheckData = Data.Builder().putAll(HashMap<String, Any>()).build()
                val thenList = listOf(
                    OneTimeWorkRequest.Builder(GeofenceCheckWorker::class.java)
                        .setInputData(geofenceCheckData)
                        .addTag("geofence.check.tag")
                        .build()
                )
                // Under WorkManager chaining, GeofenceCheckWorker starts only after
                // PunchSyncWorker finishes successfully. The chain has no unique name, so each
                // trigger enqueues a new chain.
                workerHelper.workManager.beginWith(beginList).then(thenList).enqueue()
            }
            // Re-arm this receiver to fire again in four minutes.
            alarmHelper.cancelAlarm(GeofenceOutsideScheduleBroadcastReceiver::class.java, "action.location.update", null)
            // The alarm is cancelled by the same class and action just before this call. For
            // example, a trigger at 10:00 schedules the next one for 10:04, and this happens even
            // when neither feature is enabled.
            alarmHelper.scheduleExactAlarm(
                GeofenceOutsideScheduleBroadcastReceiver::class.java,
                System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(4L),
                "action.location.update"
            )
        }
    }
}
