/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging and turns them into
 * local notifications or background work. Each message is routed by its "type" data value.
 * Clock-out flows show a clock-in style notification keyed by project, and a server-side clock-out
 * cancels that keyed notification. Role changes and geo-JSON sync queue workers, and anything else
 * falls back to the generic remote-message display. A new token is first stored in preferences and
 * then handed to a worker as input data.
 */
package com.solrolio.module.firebase.messaging

import androidx.core.content.edit
import androidx.work.workDataOf
import com.solrolio.enums.NotificationFlowType
import com.solrolio.worker.FetchProfileWorker
import com.solrolio.worker.GeoJsonSyncWorker
import com.solrolio.worker.UpdateFCMTokenWorker
import com.google.firebase.messaging.RemoteMessage
import app.camera.NotificationHelper
import app.camera.WorkerChainManager
import javax.inject.Inject
import app.preferences.flow.AppPreferences
import service.MessagingServiceBase

class FBMessagingService: MessagingServiceBase() {

    @Inject lateinit var notificationHelper: NotificationHelper
    @Inject lateinit var workerHelper: WorkerChainManager
    @Inject lateinit var appPreferences: AppPreferences

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // The let only runs when the payload has a "type" entry, and its result is the Unit from
        // the when, so isHandled is null only for messages with no type at all.
        val isHandled = remoteMessage.data["type"]?.let { pushId ->
            when (pushId) {
                // Title and body default to empty text. The id argument is the hash code of
                // projectId, computed exactly as in the server clock-out branch so that branch can
                // cancel by the same number.
                NotificationFlowType.AUTO_CLOCK_OUT.serverKey, NotificationFlowType.LOCATION_REMINDER_OUT.serverKey -> {
                    // Clock-Out flow
                    notificationHelper.showClockInNotification(
                        remoteMessage.data["title"] ?: "",
                        remoteMessage.data["body"] ?: "",
                        remoteMessage,
                        remoteMessage.data["projectId"].orEmpty().hashCode(),
                        showStayClockedIn = false
                    )
                }
                NotificationFlowType.AUTO_CLOCK_OUT_ON_SERVER.serverKey -> {
                    // cancel the project's notification + show generic notification
                    notificationHelper.notificationManager
                        .cancel(remoteMessage.data["projectId"].orEmpty().hashCode())
                    notificationHelper.showRemoteMessage(remoteMessage)
                }
                NotificationFlowType.ROLE_CHANGE.serverKey -> {
                    // Role changes show no notification; the only effect is a queued profile
                    // fetch.
                    workerHelper.enqueueWorker(FetchProfileWorker::class.java)
                }
                // Same call as the auto clock-out branch above except showStayClockedIn is true here.
                NotificationFlowType.CLOCK_OUT_REMINDER.serverKey -> {
                    // Clock-Out flow
                    notificationHelper.showClockInNotification(
                        remoteMessage.data["title"] ?: "",
                        remoteMessage.data["body"] ?: "",
                        remoteMessage,
                        remoteMessage.data["projectId"].orEmpty().hashCode(),
                        showStayClockedIn = true
                    )
                }
                NotificationFlowType.SILENT_SYNC_GEO_JSON.serverKey -> {
                   workerHelper.enqueueWorker(GeoJsonSyncWorker::class.java)
                }
                NotificationFlowType.CLOCK_IN_METHOD_CHANGED.serverKey -> {
                    // show generic push
                    notificationHelper.showRemoteMessage(remoteMessage)
                }
                else -> {
                    // show generic push
                    notificationHelper.showRemoteMessage(remoteMessage)
                }
            }
        }
        // Covers payloads without a "type" key, which would otherwise show nothing.
        if (isHandled == null) {
            notificationHelper.showRemoteMessage(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // save new token
        appPreferences.preferences.edit {
            putString("device.notification.token", token)
        }

        // put token to worker
        val data = workDataOf("notification.token" to token)

        // The worker gets the token under "notification.token", a different key from the one used
        // in preferences.
        workerHelper.enqueueWorker(UpdateFCMTokenWorker::class.java, data)
    }
}
