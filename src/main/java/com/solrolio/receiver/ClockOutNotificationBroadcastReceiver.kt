/*
 * Handles the action buttons of the clock-out notification. A clock-out tap queues the auto
 * clock-in/out worker for the project carried in the intent, while a stay-clocked-in tap queues
 * nothing. Both then dismiss the notification by the id stored in the same bundle.
 */
package com.solrolio.receiver

import android.content.Context
import android.content.Intent
import androidx.work.Data
import com.solrolio.worker.geofence.AutoClockInOutWorker
import app.camera.NotificationHelper
import app.camera.WorkerChainManager
import javax.inject.Inject
import app.receiver.ClockOutNotificationReceiverBase
import timber.log.Timber

class ClockOutNotificationBroadcastReceiver : ClockOutNotificationReceiverBase() {

    @Inject
    lateinit var workerHelper: WorkerChainManager

    @Inject
    lateinit var notificationHelper: NotificationHelper

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Clock-out is checked first, so an intent carrying both extras is treated as clock-out;
        // an intent with neither returns without touching any notification.
        val key: String = when {
            intent.hasExtra("notification.clock.out") -> "notification.clock.out"
            intent.hasExtra("notification.stay.clock.in") -> {
                Timber.d("\ud83d\udccdGeofence. User clicked a 'Stay Clocked In' button on the notification")
                "notification.stay.clock.in"
            }
            else -> return
        }
        // The chosen extra key also names the bundle; if the bundle is missing, nothing is queued
        // and the notification stays shown.
        val dataBundle = intent.getBundleExtra(key)
        if (dataBundle != null) {
            val isStayOnAction = key == "notification.stay.clock.in"
            if (!isStayOnAction) {
                val clockOutData = Data.Builder().apply {
                    putString("key.id", dataBundle.getString("projectId"))
                    // Always clock out when triggered from notification
                    putBoolean("notification.clock.out", key == "notification.clock.out")
                }.build()

                workerHelper.enqueueWorker(AutoClockInOutWorker::class.java, clockOutData)
            }
            // Falls back to 0 when the bundle has no id.
            val notificationID: Int = dataBundle.getInt(
                "notification.id", 0
            )
            notificationHelper.notificationManager.cancel(notificationID)
        }
    }
}
