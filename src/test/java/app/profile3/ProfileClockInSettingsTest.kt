/*
 * Drives the profile tab's clock-in settings screen for a signed-up owner and checks what the
 * backend and the app preferences hold afterwards. One test taps a clock-in type row and reads the
 * stored type back from both. The other opens the reminder bottom sheet, picks a row and confirms.
 * It then inspects the alarms Robolectric's AlarmManager shadow recorded against the owner's work
 * settings.
 */
package app.profile3

import android.app.AlarmManager
import android.os.PowerManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.enums.PunchInType
import com.solrolio.enums.TimeReminderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import stubs.backend.BackendRule
import java.time.LocalTime
import java.util.Calendar

/** The profile's "Clock-in settings" row opens the clock-in types; the owner picks "No GPS" and the stand-in stores it. */
@RunWith(RobolectricTestRunner::class)
class ProfileClockInSettingsTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun ownerSwitchesToNoGpsInClockInSettings() {
        SignedInOwner.signUp(backend, "+16502530081", "Cedar Frame", "Cy Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)

        SignedInOwner.tapRow(activity, "Clock-in settings")
        assertEquals(R.id.profileClockInSettingsFragment, StartScreen.destinationId(activity))
        // Collects the texts of the whole window, since the rows are not looked up one by one
        // here.
        val rows = StartScreen.texts(activity.window.decorView)
        assertTrue(rows.toString(), rows.containsAll(listOf("Automatic", "Manual", "No GPS")))

        SignedInOwner.tapRow(activity, "No GPS")
        // The backend keeps the type as the string "noGPS", while the preferences hold it as the
        // PunchInType enum.
        assertEquals("noGPS", backend.userByPhone("+16502530081").get("punchInType").asString)
        assertEquals(PunchInType.NO_GPS, SignedInOwner.component().appPreferences.get().user?.punchInType)
    }

    /**
     * Job 15: the "Time to clock in" row opens the reminder picker; the owner picks "5 minutes" and
     * confirms. The choice is stored and the clock-in reminders are armed as exact alarms, one per
     * work day of the owner's schedule, five minutes before it starts.
     */
    @Test
    fun ownerSetsAFiveMinuteTimeReminder() {
        SignedInOwner.signUp(backend, "+16502530082", "Alder Roofs", "Al Alder")
        val prefs = SignedInOwner.component().appPreferences.get()
        // Both shadows are set before the screen opens: exact alarms are reported as allowed, and
        // the app as exempt from battery optimization.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "Clock-in settings")

        SignedInOwner.tapRow(activity, "Time to clock in")
        assertEquals(R.id.selectTimeReminderBottomSheetDialog, StartScreen.destinationId(activity))
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last() as DialogFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.timeReminderRV)!!
        // Only bound view holders are kept; single() fails if no row, or more than one, shows "5
        // minutes".
        val row = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .single { StartScreen.texts(it).contains("5 minutes") }
        // The tap goes to the row's rootLayer child, not to the row view itself.
        SignedInOwner.tap(row.findViewById(R.id.rootLayer)!!)
        SignedInOwner.tap(dialog.requireView().findViewById(R.id.confirmBtn)!!)

        assertEquals(R.id.profileClockInSettingsFragment, StartScreen.destinationId(activity))
        assertEquals(TimeReminderType.FIVE_MIN, prefs.timeReminderType)
        // Only alarms whose PendingIntent carries the clock-in reminder action are counted.
        val clockIn = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.action == "action.time.reminder.clock.in" }
        val workSettings = prefs.user!!.workSettings!!
        // One alarm per working day in the owner's work settings.
        assertEquals(workSettings.workingDays.size, clockIn.size)
        // The earliest trigger, read in the default time zone.
        val at = Calendar.getInstance().apply { timeInMillis = clockIn.minOf { it.triggerAtMs } }
        // The time part after 'T' is parsed, less five minutes. For example, a start of
        // "…T08:00:00" gives 07:55, so (7, 55) must equal the alarm's hour and minute.
        val start = LocalTime.parse(workSettings.workingHours.start.substringAfter('T')).minusMinutes(5)
        assertEquals(start.hour to start.minute, at.get(Calendar.HOUR_OF_DAY) to at.get(Calendar.MINUTE))
    }
}
