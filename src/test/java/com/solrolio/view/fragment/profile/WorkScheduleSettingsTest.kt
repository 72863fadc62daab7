package com.solrolio.view.fragment.profile

import app.notes2.stored
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.view.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * Job 15: the profile tab's "My work schedule" row opens the company's work schedule (its hours and
 * days); the owner adds Saturday and Sunday to the work days in the repeat-days picker, and the
 * stand-in holds them; the time reminders are armed again for the new days.
 */
@RunWith(RobolectricTestRunner::class)
class WorkScheduleSettingsTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun ownerAddsWorkDays() {
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true)
        SignedInOwner.signUp(backendRule.backend, "+16502530091", "Cedar Roofs", "Cy Owner")
        // What the reminder dialog stores: remind five minutes before the schedule.
        SignedInOwner.component().appPreferences.get().sharedPreferences.edit().putString("time.reminder", "\"FIVE_MIN\"").commit()
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "My work schedule")
        assertEquals(R.id.profileWorkScheduleSettings, StartScreen.destinationId(activity))
        val screen = StartScreen.texts(activity.window.decorView)
        assertTrue(screen.toString(), screen.containsAll(listOf("Clock in 8:00 AM", "Clock out 5:00 PM", "Mon, Tue, Wed, Thu, Fri")))

        SignedInOwner.tap(textView(activity.window.decorView, "Mon, Tue, Wed, Thu, Fri"))
        assertEquals(R.id.repeatDaysDialog, StartScreen.destinationId(activity))
        val days = topDialog(activity).requireView()
        SignedInOwner.tapRow(days.findViewById<RecyclerView>(R.id.recyclerView)!!, "Sat")
        SignedInOwner.tapRow(days.findViewById<RecyclerView>(R.id.recyclerView)!!, "Sun")
        SignedInOwner.tap(days.findViewById<View>(R.id.confirmButton)!!)

        assertEquals(listOf(1, 2, 3, 4, 5, 6, 7), backendRule.backend.stored("companies").single { it.get("name").asString == "Cedar Roofs" }.getAsJsonArray("workingDays").map { it.asInt }.sorted())
        assertEquals(R.id.profileWorkScheduleSettings, StartScreen.destinationId(activity))
        // The schedule shows the saved days.
        SignedInOwner.settle()
        assertTrue(StartScreen.texts(activity.window.decorView).contains("Sun, Mon, Tue, Wed, Thu, Fri, Sat"))
        val alarms = org.robolectric.Shadows.shadowOf(activity.application.getSystemService(android.app.AlarmManager::class.java)).scheduledAlarms
        assertEquals(7, alarms.count { org.robolectric.Shadows.shadowOf(it.operation).savedIntent.action == "action.time.reminder.clock.in" })
    }

    /** The schedule's early-bird switch turns the company's early-bird mode off in the stand-in. */
    @Test
    fun ownerTurnsEarlyBirdModeOff() {
        SignedInOwner.signUp(backendRule.backend, "+16502530092", "Cedar Gutters", "Cy Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "My work schedule")
        fun earlyBird() = backendRule.backend.stored("companies").single().get("isEarlyBirdModeEnabled").asBoolean
        assertTrue(earlyBird())
        val toggle = textView(activity.window.decorView, activity.getString(R.string.schedule_early_bird)) as android.widget.CompoundButton
        assertTrue(toggle.isChecked)

        // A switch handles its own tap (no click listener), so performClick reports false.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        SignedInOwner.press(toggle)
        SignedInOwner.settle()
        assertEquals(false, earlyBird())
    }

    private fun textView(root: View, text: String): View {
        val views = java.util.ArrayList<View>()
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        return views.single()
    }

    private fun topDialog(activity: MainActivity) = activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last() as DialogFragment
}
