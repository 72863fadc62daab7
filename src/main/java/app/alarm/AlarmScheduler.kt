/*
 * Wraps the system AlarmManager to set and cancel one-shot exact RTC_WAKEUP broadcasts aimed at a
 * receiver class. Callers identify an alarm by receiver, action and optional data URI.
 * scheduleExactAlarm and cancelAlarm both rebuild the intent from these and pass it through
 * getPendingIntent, so a cancel reaches an alarm only when all three match. buildDataUri gives
 * distinct data URIs, which lets one receiver and action hold several alarms at once.
 */
package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import app.core.DateTimeHelper
import app.di.AppContext
import logging.Logger

class AlarmScheduler(
    private val context: AppContext,
    private val dateTimeUtils: DateTimeHelper
) {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Request code 0 is shared by every alarm, so PendingIntents differ only by the intent's
     * action, data and component, not its extras. FLAG_UPDATE_CURRENT swaps in the new extras on a
     * match. Android 12 and later require an explicit mutability flag, hence FLAG_MUTABLE there.
     */
    fun getPendingIntent(intent: Intent): PendingIntent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * Extras are left out because PendingIntent matching ignores them. A null data only matches an
     * alarm that was also scheduled with null data.
     */
    fun cancelAlarm(
        receiver: Class<*>,
        action: String,
        data: Uri?
    ) {
        val intent = Intent(context, receiver)
        intent.action = action
        if (data != null) {
            intent.data = data
        }
        alarmManager.cancel(getPendingIntent(intent))
    }

    /** Sends [action] to [receiverClass] through the alarm manager at once. */
    fun scheduleBroadcast(receiverClass: Class<*>, action: String) =
        scheduleExactAlarm(receiverClass, System.currentTimeMillis(), action)

    fun scheduleExactAlarm(
        receiver: Class<*>,
        timeInMillis: Long,
        action: String,
        data: Uri? = null,
        onCreateIntent2: (Bundle) -> Unit = EmptyBundleAction
    ) {
        val intent = Intent(context, receiver)
        intent.action = action
        if (data != null) {
            intent.data = data
        }
        val extras = Bundle()
        // The callback, such as SetClockInReminderAction, fills the bundle before it is attached;
        // the default EmptyBundleAction adds nothing.
        onCreateIntent2(extras)
        intent.putExtras(extras)
        val name: String? = receiver.canonicalName
        val msg2: String =
            "⏰Alarm Manager scheduled Exact Alarm ($name) at ${dateTimeUtils.formatServerMillis(timeInMillis)} | ${
                dateTimeUtils.fullMonthFormat.format(timeInMillis)
            }"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Without exact-alarm permission on Android 12 and later, the alarm is dropped with
            // only a warning log, and the caller gets no signal.
            if (alarmManager.canScheduleExactAlarms()) {
                Logger.info(msg2)
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    timeInMillis,
                    getPendingIntent(intent)
                )
            } else {
                Logger.warn("⏰Alarm Manager can't schedule Exact Alarm!")
            }
        } else {
            Logger.info(msg2)
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                timeInMillis,
                getPendingIntent(intent)
            )
        }
    }

    companion object {
        fun buildDataUri(datePart: String): Uri = Uri.parse("alarm.ordinary.data: $datePart")
    }
}
