/*
 * Runs on a recurring exact alarm to decide, while the device is idle, whether geofence work
 * should start. Each broadcast first logs the idle state and two config flags. For
 * "action.doze.mode.check" it then queues a punch sync chained with a geofence check, but only if
 * the device is idle, the system geofence config is on, and auto clock-in or the location reminder
 * is enabled. Whatever the outcome, that action replaces its own alarm with one six minutes ahead,
 * keeping the cycle going.
 */
package com.solrolio.receiver

import app.alarm.AlarmScheduler
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.solrolio.worker.PunchSyncWorker
import com.solrolio.worker.geofence.GeofenceCheckWorker
import app.camera.WorkerChainManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.preferences.flow.AppPreferences
import app.media.capture.ContextHolder
import app.receiver.DozeModeCheckReceiverBase
import timber.log.Timber
import app.ui.isDeviceIdle

class DozeModeCheckBroadcastReceiver : DozeModeCheckReceiverBase() {

    @Inject lateinit var alarmHelper: AlarmScheduler
    @Inject lateinit var workerHelper: WorkerChainManager
    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var dozeModeStateProvider: ContextHolder

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // isDeviceIdle can be null, which is logged as an unknown state rather than idle or awake.
        val isIDLE = dozeModeStateProvider.context.isDeviceIdle
        if (isIDLE == null) {
            Timber.d("\uD83D\uDD0DDozeModeCheckBroadcastReceiver was triggered. Phone state: UNKNOWN.")
        } else {
            val state = if (isIDLE) "\uD83D\uDCA4" else "\uD83C\uDFC4"
            val geofence = appPreferences.configs?.isSystemGeofenceEnabled
            val accuracyFilter = appPreferences.configs?.isAccuracyFilterEnabled
            Timber.d(
                "\uD83D\uDD0DDozeModeCheckBroadcastReceiver was triggered.\n Phone state: $state,\n SystemGeofenceEnabled: $geofence,\n AccuracyFilterEnabled: $accuracyFilter."
            )
        }

        when (intent.action) {
            "action.doze.mode.check" -> {

                // Only a definite true passes, so a null state is treated as not idle; null
                // configs likewise skip the work.
                val isIDLE = dozeModeStateProvider.context.isDeviceIdle
                if (isIDLE == true) {
                    val systemGeofenceIsOn = appPreferences.configs?.isSystemGeofenceEnabled
                    if (systemGeofenceIsOn == true) {
                        val user = appPreferences.user
                        val location = appPreferences.user
                        // Either switch is enough: auto clock-in on the stored user, or the
                        // "location.reminder.enabled" preference, which defaults to false when
                        // unset.
                        if (user?.isAutoClockInEnabled == true ||
                            appPreferences.preferences.getBoolean("location.reminder.enabled", false)
                        ) {
                            val syncWorker = OneTimeWorkRequestBuilder<PunchSyncWorker>()
                                .setInputData(workDataOf("worker.launch.source" to "DOZE_MODE"))
                                .addTag("punch.sync.worker.tag")
                                .build()

                            val geofenceCheckWorker = OneTimeWorkRequestBuilder<GeofenceCheckWorker>()
                                .setInputData(workDataOf())
                                .addTag("geofence.check.tag")
                                .build()

                            // The sync request goes in the first list and the geofence check in
                            // the second.
                            workerHelper.launchTwoChainedWorkers(
                                listOf(syncWorker), listOf(geofenceCheckWorker)
                            )
                        } else {
                            Timber.d("\uD83D\uDD0DDozeModeCheckBroadcastReceiver Auto-Clock-In is:" + (location?.isAutoClockInEnabled == true) + " can't start CheckGeofence flow")
                        }
                    }
                }
                // The old alarm for this action is cancelled before the new one is set at the
                // current time plus 6 × 60,000 = 360,000 ms.
                alarmHelper.cancelAlarm(DozeModeCheckBroadcastReceiver::class.java, "action.doze.mode.check", null)
                alarmHelper.scheduleExactAlarm(
                    DozeModeCheckBroadcastReceiver::class.java,
                    System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(6),
                    "action.doze.mode.check"
                )
            }

            else -> {}
        }
    }
}
