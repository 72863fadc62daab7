/*
 * Turns clock-in and clock-out reminder alarms into user notifications. onReceive sends both
 * reminder actions to showTimeReminder. That method first re-arms the reminders through the
 * scheduler, then picks the clock-in or clock-out branch from a boolean extra, formats the stored
 * reminder time and posts a notification. All lateinit fields must be assigned before a broadcast
 * arrives, or the first access throws.
 */
package com.solrolio.receiver

import app.alarm.TimeReminderScheduler
import app.di.AppContext
import app.camera.NotificationHelper
import logging.Logger
import app.preferences.flow.AppPreferences
import app.receiver.TimeReminderReceiverBase
import app.core.DateTimeHelper
import com.solrolio.R

import android.content.Context
import android.content.Intent

class TimeReminderBroadcastReceiver : TimeReminderReceiverBase() {

    lateinit var notificationHelper: NotificationHelper

    lateinit var timeReminderAlarmHelper: TimeReminderScheduler

    lateinit var appPreferences: AppPreferences

    lateinit var dateTimeUtils: DateTimeHelper

    lateinit var context: AppContext

    fun showTimeReminder(intent: Intent) {
        // Re-arming comes before any notification work, so it runs for both branches and completes
        // even if a later step throws.
        TimeReminderScheduler.rescheduleAll(timeReminderAlarmHelper)

        // A missing extra defaults to true, so an intent without it is treated as a clock-in
        // reminder whichever action it arrived with.
        if (intent.getBooleanExtra("key.time.reminder.is.clock.in", true)) {
            Logger.log("ClockIn Time Reminder received")
            val date = appPreferences.getTimeReminderClockIn()
            val formattedTime = dateTimeUtils.amPmTimeFormat.format(date)
            val title = context.getString(R.string.clock_in_time_reminder_title)
            // The formatted time is inserted into the string resource with String.format, so the
            // resource must supply the placeholder; the clock-out branch repeats this with its own
            // resources.
            val message = String.format(context.getString(R.string.clock_in_time_reminder_message), formattedTime)
            notificationHelper.showNotificationWithRandomId(title, message)
        } else {
            Logger.log("ClockOut Time Reminder received")
            val date = appPreferences.getTimeReminderClockOut()
            val formattedTime = dateTimeUtils.amPmTimeFormat.format(date)
            val title = context.getString(R.string.clock_out_time_reminder_title)
            val message = String.format(context.getString(R.string.clock_out_time_reminder_message), formattedTime)
            notificationHelper.showNotificationWithRandomId(title, message)
        }
    }

    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)
        // Both actions take the same path, and the branch is chosen by the extra rather than the
        // action; any other action is ignored after the base class has handled it.
        when (intent.action) {
            "action.time.reminder.clock.in" -> {
                showTimeReminder(intent)
            }
            "action.time.reminder.clock.out" -> {
                showTimeReminder(intent)
            }
        }
    }

}
