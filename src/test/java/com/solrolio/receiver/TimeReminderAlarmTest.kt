/*
 * Checks that boot arms the time-reminder alarms and that firing one posts the reminder. signedIn
 * allows exact alarms on the shadow and stores an 08:00–17:00 all-week schedule. It stores the
 * reminder choice only when one is given. The boot broadcast then runs the receiver.
 * reminderAlarms reads every alarm in the shadow AlarmManager and keeps those whose PendingIntent
 * carries the given action. The first test sends the earliest clock-in alarm's PendingIntent
 * directly, idles the main looper and reads the posted notification.
 */
package com.solrolio.receiver

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.profile3.SignedInOwner
import com.solrolio.entity.workSettings.WorkingHours
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule

/**
 * Jobs 15 and 22: after the device boots, RebootDeviceBroadcastReceiver arms the time reminders
 * of the user's work schedule as exact alarms (TimeReminderScheduler); when the clock-in alarm
 * goes off, TimeReminderBroadcastReceiver posts the "Time to clock in" notification, five minutes
 * before the schedule starts. With no reminder chosen, boot arms none.
 */
@RunWith(RobolectricTestRunner::class)
class TimeReminderAlarmTest {

    @get:Rule
    val backendRule = BackendRule()

    /**
     * A getter, so each use reads the AlarmManager shadow afresh and sees alarms armed after the
     * property was first touched.
     */
    private val alarms get() = shadowOf(Background.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    private fun signedIn(reminder: String?) {
        // Exact alarms are allowed before boot, so that a missing exact-alarm permission cannot be
        // why no alarms are armed.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val session = SignedInOwner.signUp(backendRule.backend, "+16502530073", "Reef Crew", "Noor Reef")
        val prefs = SignedInOwner.component().appPreferences.get()
        prefs.setUser(session.user.copy(workSettings = session.user.workSettings!!.copy(
            workingHours = WorkingHours("1970-01-01T08:00:00", "1970-01-01T17:00:00"), workingDays = (1..7).toList())))
        // What the reminder dialog stores: remind five minutes before the schedule.
        reminder?.let { prefs.sharedPreferences.edit().putString("time.reminder", "\"$it\"").commit() }
    }

    /**
     * Clock-in and clock-out alarms share one scheduled list, so they are told apart by the action
     * of the intent saved in each alarm's PendingIntent.
     */
    private fun reminderAlarms(action: String) =
        alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.action == action }

    @Test
    fun bootArmsTheRemindersAndTheAlarmPostsTheNotification() {
        signedIn("FIVE_MIN")
        Background.broadcast(Background.intent(RebootDeviceBroadcastReceiver::class.java, Intent.ACTION_BOOT_COMPLETED))

        val clockIn = reminderAlarms("action.time.reminder.clock.in")
        // Seven of each kind: one alarm per working day, for days 1 to 7.
        assertEquals(7, clockIn.size)
        assertEquals(7, reminderAlarms("action.time.reminder.clock.out").size)
        // The earliest trigger is checked. The schedule starts at 08:00, so FIVE_MIN gives 08:00 −
        // 5 min = 7:55 in the default time zone that Calendar.getInstance uses.
        val first = clockIn.minBy { it.triggerAtMs }
        val at = java.util.Calendar.getInstance().apply { timeInMillis = first.triggerAtMs }
        assertEquals(7 to 55, at.get(java.util.Calendar.HOUR_OF_DAY) to at.get(java.util.Calendar.MINUTE))

        // Sending the PendingIntent delivers its saved intent to the receiver at once, without
        // waiting for the alarm's trigger time.
        first.operation!!.send()
        ShadowLooper.idleMainLooper()
        val posted = shadowOf(Background.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        val reminder = posted.single { shadowOf(it).contentTitle == "Time to clock in" }
        // The content text is passed as the assertion message, so a failure shows what the
        // notification actually said.
        assertTrue(shadowOf(reminder).contentText.toString(), shadowOf(reminder).contentText.contains("7:55"))
    }

    @Test
    fun withoutAChosenReminderBootArmsNone() {
        signedIn(null)
        Background.broadcast(Background.intent(RebootDeviceBroadcastReceiver::class.java, Intent.ACTION_BOOT_COMPLETED))
        // Only clock-in alarms are counted. With no "time.reminder" stored, none should be armed.
        assertEquals(0, reminderAlarms("action.time.reminder.clock.in").size)
    }
}
