/*
 * Keeps system geofences refreshed on a loop. Each refresh action starts
 * SystemGeofenceRefreshWorker unless work with its tag is already running or queued. It then books
 * an exact alarm back to this receiver ten minutes later. The alarm is set even when the worker is
 * skipped, so the cycle continues until the alarm is cancelled.
 */
package com.solrolio.receiver

import app.alarm.AlarmScheduler
import android.content.Context
import android.content.Intent
import androidx.work.Data
import androidx.work.workDataOf
import com.solrolio.worker.geofence.SystemGeofenceRefreshWorker
import dagger.hilt.android.AndroidEntryPoint
import app.camera.WorkerChainManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logging.Logger
import app.receiver.SystemGeofenceRefreshReceiverBase
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest

@AndroidEntryPoint
class SystemGeofenceRefreshBroadcastReceiver : SystemGeofenceRefreshReceiverBase() {
    @Inject
    lateinit var alarmHelper: AlarmScheduler

    @Inject
    lateinit var workerHelper: WorkerChainManager

    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)
        Logger.info("🔵SystemGeofenceRefreshBroadcastReceiver was triggered. Time to refresh SystemGeofences.")
        // Other actions neither enqueue work nor reschedule, so the loop continues only from this
        // action.
        when (intent.action) {
            "action.refresh.geofences" -> {
                // Checked only to log the skip; the unique-work KEEP policy alone would also
                // prevent a duplicate.
                if (!workerHelper.hasTaggedWorkRunningOrEnqueued("system.geofence.refresh.tag")) {
                    // The worker takes no input, so empty Data is passed.
                    val geofenceRefreshData: Data = workDataOf()

                    val geofenceRefreshRequest = OneTimeWorkRequest.Builder(SystemGeofenceRefreshWorker::class.java)
                        .setInputData(geofenceRefreshData)
                        .addTag("system.geofence.refresh.tag")
                        .build()
                    // The unique work name equals the tag; KEEP ignores this request while one
                    // with the same name is pending or running.
                    workerHelper.workManager.enqueueUniqueWork(
                        "system.geofence.refresh.tag",
                        ExistingWorkPolicy.KEEP,
                        geofenceRefreshRequest
                    )
                } else {
                    Logger.info("Worker with tag: system.geofence.refresh.tag is already scheduled. Skipping this a new one.")
                }

                // Schedule this receiver to run again in 10 minutes.
                alarmHelper.scheduleExactAlarm(
                    SystemGeofenceRefreshBroadcastReceiver::class.java,
                    System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10L),
                    "action.refresh.geofences"
                )
            }
        }
    }
}
