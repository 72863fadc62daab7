package workingschedule

import com.solrolio.view.activity.main.MainActivity
import android.view.View
import app.crew.CrewScreens
import app.profile3.SignedInOwner
import app.profile3.userByPhone
import androidx.recyclerview.widget.RecyclerView
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.view.dialog.confirm.ConfirmResetEmployeeSettingsDialog
import com.solrolio.view.fragment.employee.employeeProfile.EmployeeProfileFragment
import com.solrolio.view.fragment.employee.employeeProfile.EmployeeWorkScheduleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * Job 19, an employee's work schedule: from the crew tab the owner opens an employee's profile and
 * its Work schedule; the screen shows the employee's hours and unpaid break as the stand-in holds
 * them, and a tap on Unpaid breaks switches them in the stand-in and on the screen, and back.
 */
@RunWith(RobolectricTestRunner::class)
class EmployeeWorkScheduleTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun switchingAnEmployeesUnpaidBreaksFromTheirWorkSchedule() {
        val (activity, screen) = workScheduleOf("Hal Volt", "+16502530191", "Elm Electric", "Eve Owner", mapOf("+16502530192" to "Gus Wire", "+16502530193" to "Hal Volt"))

        fun unpaidBreak() = backend.userByPhone("+16502530193").getAsJsonObject("workingSettings").getAsJsonObject("unpaidBreak")
        val label = activity.getString(R.string.work_schedule_unpaid_breaks)
        val enabled = unpaidBreak().get("isEnabled").asBoolean
        assertNotNull(CrewScreens.textView(screen.requireView(), activity.getString(R.string.work_schedule_minutes, 30)))

        SignedInOwner.tap(CrewScreens.textView(screen.requireView(), label)!!)
        assertEquals(!enabled, unpaidBreak().get("isEnabled").asBoolean)
        assertEquals(!enabled, (CrewScreens.textView(screen.requireView(), label)!!.parent as View).isActivated)

        SignedInOwner.tap(CrewScreens.textView(screen.requireView(), label)!!)
        assertEquals(enabled, unpaidBreak().get("isEnabled").asBoolean)
    }

    /** The schedule's reset card asks first; Yes puts the employee back on the company's settings. */
    @Test
    fun resettingAnEmployeesScheduleOnceConfirmed() {
        val (activity, screen) = workScheduleOf("Ivy Wire", "+16502530194", "Oak Electric", "Ola Owner", mapOf("+16502530195" to "Ivy Wire"))
        fun unpaidBreak() = backend.userByPhone("+16502530195").getAsJsonObject("workingSettings").getAsJsonObject("unpaidBreak")
        val enabled = unpaidBreak().get("isEnabled").asBoolean
        SignedInOwner.tap(CrewScreens.textView(screen.requireView(), activity.getString(R.string.work_schedule_unpaid_breaks))!!)
        assertEquals(!enabled, unpaidBreak().get("isEnabled").asBoolean)

        val rows = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        SignedInOwner.settle()
        val card = CrewScreens.textView(screen.requireView(), activity.getString(R.string.workers_settings_reset_header))
        assertNotNull(StartScreen.texts(screen.requireView()).toString(), card)
        SignedInOwner.tap(card!!.parent as View)
        val dialog = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<ConfirmResetEmployeeSettingsDialog>().single()
        assertNotNull(CrewScreens.textView(dialog.requireView(), activity.getString(R.string.ResetSettings)))
        SignedInOwner.tap(dialog.requireView().findViewById<View>(R.id.yesBtn)!!)
        assertEquals(enabled, unpaidBreak().get("isEnabled").asBoolean)
    }

    /** The employee's early-bird switch on their work schedule sets their own early-bird mode in the stand-in. */
    @Test
    fun switchingAnEmployeesEarlyBirdModeFromTheirWorkSchedule() {
        val (activity, screen) = workScheduleOf("Jo Wire", "+16502530196", "Ash Electric", "Ann Owner", mapOf("+16502530197" to "Jo Wire"))
        fun earlyBird() = backend.userByPhone("+16502530197").getAsJsonObject("workingSettings").get("earlyBirdMode").asBoolean
        val enabled = earlyBird()
        val toggle = CrewScreens.textView(screen.requireView(), activity.getString(R.string.schedule_early_bird)) as android.widget.CompoundButton
        assertEquals(enabled, toggle.isChecked)

        // A switch handles its own tap (no click listener), so performClick reports false.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        SignedInOwner.press(toggle)
        SignedInOwner.settle()
        assertEquals(!enabled, earlyBird())
    }

    /** Crew tab -> [employee]'s profile -> Work schedule, for a new owner whose crew is [employees]. */
    private fun workScheduleOf(employee: String, ownerPhone: String, company: String, owner: String,
                               employees: Map<String, String>): Pair<MainActivity, EmployeeWorkScheduleFragment> {
        SignedInOwner.signUp(backend, ownerPhone, company, owner)
        CrewScreens.signedInAtHome()
        CrewScreens.employees(employees)
        val (activity, list) = CrewScreens.openCrewTab()
        SignedInOwner.tap(CrewScreens.textView(list.requireView(), employee)!!)
        val profile = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<EmployeeProfileFragment>().single()
        SignedInOwner.tap(profile.requireView().findViewById<View>(R.id.workScheduleCV)!!)
        return activity to CrewScreens.all(activity.supportFragmentManager).filterIsInstance<EmployeeWorkScheduleFragment>().single()
    }
}
