/*
 * Builds and posts notifications on one channel whose id comes from a string resource. Every show
 * method reaches ensureChannel before posting, builds through createBuilder (directly or via
 * buildNotification or createBuilderFor), and posts with notificationManager.notify. createBuilder
 * attaches a tap intent that opens MainActivity with any RemoteMessage data as extras.
 * showClockInNotification also swaps in a custom layout whose buttons broadcast to
 * ClockOutNotificationBroadcastReceiver. Posting under an id already shown replaces that
 * notification.
 */
package app.camera

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.di.AppContext
import com.solrolio.R
import com.solrolio.receiver.ClockOutNotificationBroadcastReceiver
import com.solrolio.view.activity.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import java.util.Date
import kotlin.random.Random
import app.core.DateTimeHelper

/**
 * Thin facade over [NotificationManager] that handles channel registration,
 * [NotificationCompat.Builder] construction, and common notification patterns.
 */
class NotificationHelper(
    val context: AppContext,
    val notificationManager: NotificationManager,
    val dateTimeUtils: DateTimeHelper,
) {
    /**
     * Builds the notification in one step; it takes a style, but ongoing keeps its false default.
     */
    fun buildNotification(
        title: String,
        body: String,
        remoteMessage: RemoteMessage? = null,
        style: NotificationCompat.Style? = null,
        silent: Boolean = false,
    ): Notification = createBuilder(
        title = title,
        body = body,
        remoteMessage = remoteMessage,
        style = style,
        silent = silent,
    ).build()

    /**
     * Returns the unbuilt builder so callers can add custom views before building; style stays
     * null here.
     */
    fun createBuilderFor(
        title: String,
        body: String,
        remoteMessage: RemoteMessage? = null,
        silent: Boolean = false,
        ongoing: Boolean = false,
    ): NotificationCompat.Builder = createBuilder(
        title = title,
        body = body,
        remoteMessage = remoteMessage,
        silent = silent,
        ongoing = ongoing
    )

    fun createBuilder(
        title: String,
        body: String,
        remoteMessage: RemoteMessage? = null,
        style: NotificationCompat.Style? = null,
        silent: Boolean = false,
        ongoing: Boolean = false,
    ): NotificationCompat.Builder {
        // The tap intent always uses request code 1200 and the same target. With
        // FLAG_UPDATE_CURRENT, every notification from this builder therefore shares one
        // PendingIntent, and the extras of the latest posting replace earlier ones.
        val builder = NotificationCompat.Builder(context, context.getString(R.string.channelid))
            .setSmallIcon(R.drawable.notification)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    1200,
                    Intent(context, MainActivity::class.java).apply {
                        // A null remoteMessage or empty data map leaves the intent without extras.
                        remoteMessage?.data?.forEach { (key, value) ->
                            putExtra(key, value)
                        }
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setAutoCancel(true)
            .setOngoing(ongoing)
            .setStyle(style)
            .setSilent(silent)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setDefaults(NotificationCompat.DEFAULT_SOUND)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

        return builder
    }

    fun ensureChannel() {
        val channelId = context.getString(R.string.channelid)
        // Returns early once the channel exists, so later edits to the name, description or
        // importance resources don't reach a channel already created on the device.
        if (notificationManager.getNotificationChannel(channelId) != null) return

        val name = context.getString(R.string.channelname)
        val description = context.getString(R.string.channeldesc)
        val channel = NotificationChannel(
            channelId,
            name,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            this.description = description
            setShowBadge(true)
            // Lets the full notification show on the lock screen, matching the VISIBILITY_PUBLIC
            // set on each builder.
            lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
        }
        notificationManager.createNotificationChannel(channel)
    }

    fun showClockInNotification(
        title: String,
        body: String,
        remoteMessage: RemoteMessage,
        notificationId: Int,
        showStayClockedIn: Boolean,
    ) {
        ensureChannel()
        // Clock-in notifications always make sound, whatever other callers pass for silent.
        val builder = createBuilderFor(title, body, remoteMessage, silent = false)
        // With showStayClockedIn true, the layout that holds the stay button is used; otherwise
        // the collapsed one.
        val layoutId = if (showStayClockedIn) R.layout.notification_clockinorout else R.layout.notification_clockinoroutcollapsed
        val currentView = RemoteViews(context.packageName, layoutId)
        currentView.setTextViewText(R.id.notification_text, body)
        currentView.setTextViewText(R.id.timeTxt, dateTimeUtils.formatTime(Date()))
        // notification.id is put into the message's extras bundle, and that bundle rides in both
        // broadcast intents, so the receiver learns which notification was tapped. If the bundle
        // is null, no buttons are wired and the custom view is skipped.
        val notificationExtras = remoteMessage.toIntent().extras?.apply extras@{
            putInt("notification.id", notificationId)
            // The two buttons use different fixed request codes. Since the intents differ only in
            // extras, those codes are what keep the PendingIntents apart; across repeated clock-in
            // notifications, the latest bundle wins.
            currentView.setOnClickPendingIntent(R.id.ClickedView,
                PendingIntent.getBroadcast(
                    context,
                    1833349163,
                    Intent(
                        context,
                        ClockOutNotificationBroadcastReceiver::class.java
                    ).apply { putExtra("notification.clock.out", this@extras) },
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

            currentView.setOnClickPendingIntent(R.id.stay_in,
                PendingIntent.getBroadcast(
                    context,
                    -1879439561,
                    Intent(
                        context,
                        ClockOutNotificationBroadcastReceiver::class.java
                    ).apply { putExtra("notification.stay.clock.in", this@extras) },
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        if (notificationExtras != null) {
                // The same view serves both collapsed and expanded states, so expanding shows no
                // extra content.
                builder.setCustomContentView(currentView)
                builder.setCustomBigContentView(currentView)
        }
        notificationManager.notify(notificationId, builder.build())
    }

    fun showNotification(id: Int, title: String, message: String) {
        ensureChannel()
        val notification = buildNotification(title, message)
        notificationManager.notify(id, notification)
    }

    fun showRemoteMessage(remoteMessage: RemoteMessage) {
        ensureChannel()
        // Ids fall in 0 until Int.MAX_VALUE; a repeated draw would replace an earlier notification
        // with that id.
        val notificationId = Random.nextInt(Int.MAX_VALUE)
        val notification = buildNotification(
            title = remoteMessage.notification?.title ?: "",
            body = remoteMessage.notification?.body ?: "",
            remoteMessage = remoteMessage
        )
        notificationManager.notify(notificationId, notification)
    }

    fun showPlainNotification(title: String, message: String, id: Int, silent: Boolean = false) {
        ensureChannel()
        // BigTextStyle lets a message longer than one line show in full when expanded.
        val style = NotificationCompat.BigTextStyle().bigText(message)
        val notification = buildNotification(title, message, style = style, silent = silent)
        notificationManager.notify(id, notification)
    }

    fun showDefaultNotification() {
        val title = context.getString(R.string.deletedefaultnotificationtitle)
        val message = context.getString(R.string.deletedefaultnotificationmessage)
        // Fixed id 2001 means a repeated call replaces the previous default notification instead
        // of stacking.
        showPlainNotification(title, message, id = 2001)
    }

    fun showNotificationWithRandomId(title: String, message: String) {
        // Gives each call its own id, so these notifications stack rather than replace one
        // another.
        val notificationId = Random.nextInt(Int.MAX_VALUE)
        showNotification(notificationId, title, message)
    }
}
