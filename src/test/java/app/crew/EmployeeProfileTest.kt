package app.crew

import app.api.ProjectApi
import app.profile3.SignedInOwner
import app.profile3.userByPhone
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.enums.PayPeriod
import com.solrolio.entity.request.clockInOut.ClockInOutPunch
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.entity.user.User
import com.solrolio.view.dialog.confirm.ConfirmClockOutBeforeDeleteDialog
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.view.dialog.delete.DeleteEmployeeDialog
import com.solrolio.view.dialog.info.PhoneNumberErrorDialog
import com.solrolio.view.fragment.crew.CrewListFragment
import com.solrolio.view.dialog.clockInMethod.ClockInMethodDialog
import com.solrolio.view.fragment.employee.employeeProfile.EmployeeClockInSettingsFragment
import com.solrolio.view.fragment.employee.employeeProfile.EmployeeContactInfoFragment
import com.solrolio.view.fragment.employee.employeeProfile.EmployeePayrollFragment
import com.solrolio.view.fragment.employee.employeeProfile.EmployeeProfileFragment
import com.solrolio.view.fragment.employee.employeeProfile.EmployeeRoleSettingsFragment
import com.solrolio.view.dialog.assignRole.AssignRoleBottomSheetDialog
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowLooper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * Job 16, the employee profile: from the crew tab, the owner taps an employee's name and sees that
 * employee's profile as the stand-in holds it; Delete employee, once confirmed, deletes them.
 */
@RunWith(RobolectricTestRunner::class)
class EmployeeProfileTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun tappingAnEmployeeOpensTheirProfile() {
        val (activity, profile) = openProfile("Ola Post")

        assertEquals("Ola Post", profile.requireView().findViewById<android.widget.TextView>(R.id.employeeNameTV)!!.text.toString())
        val texts = StartScreen.texts(profile.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf(activity.getString(R.string.employee_profile_contact_info),
            activity.getString(R.string.deleteEmployee), "08:00 AM", "05:00 PM"))) // the work schedule card's hours
        // Ola is invited and has not joined yet, so the owner is offered to resend her invite.
        assertTrue(profile.requireView().findViewById<android.view.View>(R.id.resendInviteCV)!!.isShown)
    }

    /** Resend invite on the profile of an employee not invited yet: the stand-in sends her the invite. */
    @Test
    fun resendingAnEmployeesInvite() {
        val (_, profile) = openProfile("Ola Post") { backend.userByPhone("+16502530093").addProperty("status", "non_app_user") }

        SignedInOwner.tap(profile.requireView().findViewById(R.id.resendInviteCV)!!)
        SignedInOwner.settle()
        assertEquals("invited", backend.userByPhone("+16502530093").get("status").asString)
    }

    /** Edit name, a new name and Done: the stand-in holds the new name and the profile shows it. */
    @Test
    fun renamingAnEmployee() {
        val (_, profile) = openProfile("Ola Post")
        val view = profile.requireView()

        SignedInOwner.tap(view.findViewById<android.view.View>(R.id.editNameBtn)!!)
        val nameField = view.findViewById<android.widget.EditText>(R.id.nameET)!!
        assertTrue(nameField.isShown)
        nameField.setText("Ola Postman")
        nameField.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        SignedInOwner.settle()

        assertEquals("Ola Postman", backend.userByPhone("+16502530093").get("name").asString)
        assertEquals("Ola Postman", view.findViewById<android.widget.TextView>(R.id.employeeNameTV)!!.text.toString())
    }

    @Test
    fun deletingAnEmployeeOnceConfirmed() {
        val (activity, profile) = openProfile("Ola Post")
        val ola = backend.userByPhone("+16502530093")

        SignedInOwner.tap(profile.requireView().findViewById<android.view.View>(R.id.deleteCV)!!)
        val dialog = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<DeleteEmployeeDialog>().single()
        pressWhileTheStandInWaits(dialog.binding!!.deleteBtn)

        assertTrue(ola.get("deleted").asBoolean)
        val list = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<CrewListFragment>().single()
        val texts = StartScreen.texts(list.requireView())
        assertFalse(texts.toString(), texts.contains("Ola Post"))
        assertTrue(texts.toString(), texts.contains("Ned Nailer"))
    }

    /**
     * Delete on a clocked-in employee first asks to clock them out; once confirmed, the punch ends
     * in the stand-in and the delete confirmation follows.
     */
    @Test
    fun deletingAClockedInEmployeeClocksThemOutFirst() {
        val (activity, profile) = openProfile("Ola Post") { users ->
            val component = SignedInOwner.component()
            val site = Location(45.5, -73.6, city = "Montreal", address = "1 Yard Road")
            val project = component.retrofit.get().create(ProjectApi::class.java)
                .createProject(CreateProjectRequest(NewProject(name = "Yard", location = site))).body()!!.project
            val clockIn = component.punchRepository.get().clockIn(ClockInOutRequest(ClockInOutPunch(
                companyId = component.appPreferences.get().company!!._id, location = site, projectId = project._id,
                users = listOf(ClockInOutUser(users.single { it.name == "Ola Post" }.id)))))
            assertTrue(clockIn.toString(), clockIn is DataSourceResult.Success)
        }
        val ola = backend.userByPhone("+16502530093")

        SignedInOwner.tap(profile.requireView().findViewById<android.view.View>(R.id.deleteCV)!!)
        val clockOut = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<ConfirmClockOutBeforeDeleteDialog>().single()
        pressWhileTheStandInWaits(clockOut.binding!!.yesBtn)

        assertNull(runBlocking { SignedInOwner.component().punchRepository.get().apiService.getActivePunch(ola.get("_id").asString) }
            .body()!!.punch)
        assertTrue(CrewScreens.all(activity.supportFragmentManager).filterIsInstance<DeleteEmployeeDialog>().isNotEmpty())
        assertFalse(ola.get("deleted")?.asBoolean == true)
    }

    /**
     * Payroll: an employee without a rate shows the warning; Done on an empty rate saves nothing,
     * then 25.5 and Done: the stand-in holds 2550 (hundredths), the warning goes and the field shows 25.50.
     */
    @Test
    fun settingAnEmployeesHourlyRateFromPayroll() {
        val (activity, profile) = openProfile("Ola Post")
        SignedInOwner.tap(profile.requireView().findViewById<android.view.View>(R.id.payrollCV)!!)
        val view = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<EmployeePayrollFragment>().single().requireView()
        val warning = view.findViewById<android.view.View>(R.id.warningTV)!!
        val rate = view.findViewById<android.widget.EditText>(R.id.rateET)!!
        assertTrue(warning.isShown)

        rate.setText("")
        rate.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        SignedInOwner.settle()
        assertNull(backend.userByPhone("+16502530093").get("hourlyPrice")?.takeUnless { it.isJsonNull })

        rate.setText("25.5")
        rate.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        SignedInOwner.settle()
        assertEquals(2550, backend.userByPhone("+16502530093").get("hourlyPrice").asInt)
        assertFalse(warning.isShown)
        assertEquals("25.50", rate.text.toString())
    }

    /** Payroll of a company with a weekly pay period: the label under the rate shows the hours worked in the pay year. */
    @Test
    fun payrollShowsTheHoursOfThePayYear() {
        val (activity, profile) = openProfile("Ola Post") { users ->
            val component = SignedInOwner.component()
            component.companyRepository.get().updateCompany(UpdateCompanyRequest(payPeriod = PayPeriod.WEEKLY,
                nextPayPeriodStart = java.time.LocalDate.now().plusDays(3).toString() + "T00:00:00"))
            // Ola worked 90 minutes today, in the pay year.
            val project = component.retrofit.get().create(ProjectApi::class.java)
                .createProject(CreateProjectRequest(NewProject(name = "Yard"))).body()!!.project
            val now = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MINUTES)
            val added = component.punchRepository.get().addManualPunch(com.solrolio.entity.request.ManuallyAddPunchRequest(
                com.solrolio.entity.punch.ManualPunch(projectId = project._id, punchDate = com.solrolio.entity.punch.PunchDate(
                    now.minusSeconds(5400).toString(), now.toString()), users = listOf(ClockInOutUser(users.single { it.name == "Ola Post" }.id)))))
            assertTrue(added.toString(), added is DataSourceResult.Success)
        }
        SignedInOwner.tap(profile.requireView().findViewById<android.view.View>(R.id.payrollCV)!!)
        val view = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<EmployeePayrollFragment>().single().requireView()

        val label = view.findViewById<android.widget.TextView>(R.id.rateLabelText)!!
        SignedInOwner.waitUntil { label.text.toString() == activity.getString(R.string.hourly_rate_for_the_year, "1", "30") }
        assertEquals("Hours this pay year: 1h 30m", label.text.toString())
    }

    /**
     * Contact info: on an employee without an emergency contact, Add emergency contact, a name, then
     * a tap beside the field: the stand-in holds the name.
     */
    @Test
    fun addingAnEmergencyContactFromContactInfo() {
        val (activity, profile) = openProfile("Ola Post")
        SignedInOwner.tap(profile.requireView().findViewById<android.view.View>(R.id.contactCV)!!)
        val view = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<EmployeeContactInfoFragment>().single().requireView()

        SignedInOwner.tap(view.findViewById<android.view.View>(R.id.addEmergencyInfoCard)!!)
        val nameField = view.findViewById<android.widget.EditText>(R.id.emergencyNameET)!!
        assertTrue(nameField.isShown && nameField.isEnabled)
        nameField.setText("Uma Post")
        SignedInOwner.tap(view.findViewById<android.view.View>(R.id.rootLayer)!!)

        assertEquals("Uma Post", backend.userByPhone("+16502530093").getAsJsonObject("emergency").get("name").asString)
    }

    /** An emergency number that is no valid number shows the phone-number error, and none is saved. */
    @Test
    fun anInvalidEmergencyNumberShowsTheError() {
        val (activity, profile) = openProfile("Ola Post")
        SignedInOwner.tap(profile.requireView().findViewById<android.view.View>(R.id.contactCV)!!)
        val view = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<EmployeeContactInfoFragment>().single().requireView()

        SignedInOwner.tap(view.findViewById<android.view.View>(R.id.addEmergencyInfoCard)!!)
        val numberField = view.findViewById<android.widget.EditText>(R.id.emergencyNumberET)!!
        numberField.requestFocus()
        numberField.setText("+1 555")
        SignedInOwner.tap(view.findViewById<android.view.View>(R.id.rootLayer)!!)

        assertTrue(CrewScreens.all(activity.supportFragmentManager).filterIsInstance<PhoneNumberErrorDialog>().isNotEmpty())
        assertTrue(backend.userByPhone("+16502530093").getAsJsonObject("emergency").get("phone").isJsonNull)
    }

    /** The emergency number field takes the device region's mask: the number is grouped as the region writes it. */
    @Test
    fun theEmergencyNumberIsMaskedForTheRegion() {
        val (activity, profile) = openProfile("Ola Post")
        SignedInOwner.tap(profile.requireView().findViewById<android.view.View>(R.id.contactCV)!!)
        val view = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<EmployeeContactInfoFragment>().single().requireView()

        SignedInOwner.tap(view.findViewById<android.view.View>(R.id.addEmergencyInfoCard)!!)
        val numberField = view.findViewById<android.widget.EditText>(R.id.emergencyNumberET)!!
        numberField.setText("+12015550123")
        assertEquals("+1 201-555-0123", numberField.text.toString())
    }

    /** Role settings: the role card, then Supervisor in the role sheet: the stand-in holds Ola as a supervisor, and the screen shows her so. */
    @Test
    fun makingAnEmployeeASupervisor() {
        val (activity, profile) = openProfile("Ola Post")
        SignedInOwner.tap(profile.requireView().findViewById<android.view.View>(R.id.roleCV)!!)
        val settings = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<EmployeeRoleSettingsFragment>().single()
        val roleCard = settings.requireView().findViewById<android.view.ViewGroup>(R.id.updateRoleCard)!!
        assertTrue(roleCard.isShown)
        SignedInOwner.tap(roleCard.getChildAt(0))

        val sheet = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<AssignRoleBottomSheetDialog>().single()
        SignedInOwner.tapRow(sheet.requireView().findViewById(R.id.roleRV)!!, activity.getString(R.string.supervisor))

        assertEquals("supervisor", backend.userByPhone("+16502530093").get("role").asString)
        val texts = StartScreen.texts(settings.requireView())
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.supervisor)) && !texts.contains(activity.getString(R.string.labourer)))
    }

    /** Role settings of an employee with no role yet open the role sheet by themselves, once: rebuilt (a rotation), the screen does not open it again. */
    @Test
    fun anUnassignedEmployeesRoleSheetOpensByItselfOnce() {
        val (activity, profile) = openProfile("Ola Post") { backend.userByPhone("+16502530093").addProperty("role", "unassigned") }
        SignedInOwner.tap(profile.requireView().findViewById<android.view.View>(R.id.roleCV)!!)
        SignedInOwner.settle()
        CrewScreens.all(activity.supportFragmentManager).filterIsInstance<AssignRoleBottomSheetDialog>().single().dismiss()
        SignedInOwner.settle()

        val rotated = StartScreen.controller.recreate().get()
        SignedInOwner.settle()
        assertTrue(CrewScreens.all(rotated.supportFragmentManager).filterIsInstance<EmployeeRoleSettingsFragment>().single().isResumed)
        assertEquals(emptyList<AssignRoleBottomSheetDialog>(), CrewScreens.all(rotated.supportFragmentManager).filterIsInstance<AssignRoleBottomSheetDialog>())
    }

    /** Role settings: the owner turns off Ability to edit times for an employee: the stand-in holds the permission off. */
    @Test
    fun turningOffAnEmployeesPermission() {
        val (activity, profile) = openProfile("Ola Post")
        SignedInOwner.tap(profile.requireView().findViewById<android.view.View>(R.id.roleCV)!!)
        val settings = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<EmployeeRoleSettingsFragment>().single()

        val editTimes = CrewScreens.textView(settings.requireView(), activity.getString(R.string.ability_to_edit_times))!!
        assertTrue((editTimes as android.widget.CompoundButton).isChecked)
        SignedInOwner.press(editTimes) // a switch has no click listener of its own: its checked-change listener saves
        SignedInOwner.settle()

        val punchIn = backend.userByPhone("+16502530093").getAsJsonObject("permissions").getAsJsonObject("punchIn")
        assertFalse(punchIn.get("editOwnClockTimes").asBoolean)
    }

    /**
     * Clock-in settings: the clock-in method row, then Manual in the method sheet: the stand-in holds
     * Ola's new method and the screen lists the permissions that method needs.
     */
    @Test
    fun choosingAnEmployeesClockInMethod() {
        val (activity, profile) = openProfile("Ola Post")
        SignedInOwner.tap(profile.requireView().findViewById<android.view.View>(R.id.clockInSettingsView)!!)
        val settings = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<EmployeeClockInSettingsFragment>().single()
        val list = settings.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewItems)!!
        SignedInOwner.tapRow(list, activity.getString(R.string.company_clock_in_method))

        val sheet = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<ClockInMethodDialog>().single()
        SignedInOwner.tapRow(sheet.requireView().findViewById(R.id.methodRV)!!, activity.getString(R.string.manual_check_title))

        assertEquals("GPS", backend.userByPhone("+16502530093").get("punchInType").asString)
        val texts = StartScreen.texts(list)
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.employee_permissions_header_title)))
    }

    /**
     * Presses a dialog's button while the stand-in waits on its model until the dialog has closed:
     * unless held back, it answers first, where a network's delay holds the answer back for a person.
     */
    private fun pressWhileTheStandInWaits(button: android.view.View) {
        val model = backend.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        synchronized(model) {
            assertTrue(SignedInOwner.press(button))
            ShadowLooper.idleMainLooper()
        }
        SignedInOwner.settle()
    }

    /** An owner with two employees (after [setUp] with them) opens the crew tab and taps [name]. */
    private fun openProfile(name: String, setUp: suspend (List<User>) -> Unit = {}): Pair<MainActivity, EmployeeProfileFragment> {
        SignedInOwner.signUp(backend, "+16502530091", "Pine Fencing", "Pia Owner")
        CrewScreens.signedInAtHome()
        val users = CrewScreens.employees(mapOf("+16502530092" to "Ned Nailer", "+16502530093" to "Ola Post"))
        runBlocking { setUp(users) }
        val (activity, list) = CrewScreens.openCrewTab()
        SignedInOwner.tap(CrewScreens.textView(list.requireView(), name)!!)
        return activity to CrewScreens.all(activity.supportFragmentManager).filterIsInstance<EmployeeProfileFragment>().single()
    }
}
