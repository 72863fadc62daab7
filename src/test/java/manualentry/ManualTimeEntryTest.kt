/*
 * Drives manual time entry in three tests. The first skips the screens: it signs up an owner
 * through the auth repository with the OTP read from the backend, stores the session, creates a
 * project over Retrofit, and builds ManualTimeEntryViewModel with the activity's factory and a
 * DEFAULT_ARGS_KEY bundle. A 7:00 to 11:30 entry must then give one punch of 270 minutes. The
 * other two reach the entry screen from Home's work log through entryForIvoOnPierRoad. One sets an
 * AM clock-out and checks that nothing is stored; the other types a date two days back and checks
 * the punch's day.
 */
package manualentry

import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.format.DateTimeFormatter
import java.time.ZoneId
import java.time.LocalDate
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.api.ProjectApi
import app.crew.CrewScreens
import app.notes2.stored
import app.profile3.SignedInOwner
import app.api.PunchApi
import app.di.AppComponent
import app.sync2.RequestOtpCodeCall
import app.sync2.createCompanyLambda
import com.google.android.material.timepicker.MaterialTimePicker
import com.solrolio.R
import com.solrolio.SolroLioApp
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.CreateCompanyRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.view.fragment.employee.selectEmployee.SelectEmployeeFragment
import com.solrolio.view.fragment.homeHost.HomeHostFragment
import com.solrolio.view.fragment.manuallyEnterTime.ManuallyEnterTimeFragment
import com.solrolio.view.fragment.project.SelectProjectFragment
import com.solrolio.view.fragment.workLog.WorkLogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import stubs.backend.BackendRule
import java.time.Duration
import java.time.Instant
import java.util.concurrent.TimeUnit

/**
 * Job 5, manual time entry: an owner adds a missed morning on a project by hand. The screen's
 * view model is made by the activity's own view-model factory with the arguments the
 * "manually enter time" screen receives (project, preselected employee); Save sends the punch
 * through the program's PunchRepository, and the backend stand-in then lists it on the project.
 */
@RunWith(RobolectricTestRunner::class)
class ManualTimeEntryTest {

    @get:Rule
    val backendRule = BackendRule()
    /**
     * A getter, so each use reads the backend the rule currently holds.
     */
    private val backend get() = backendRule.backend

    @Test
    fun ownerAddsTimeByHandAndTheBackendListsThePunch() = runBlocking {
        val activity = StartScreen.launch()
        val component = (activity.application as SolroLioApp).generatedComponent() as AppComponent

        // The owner signs up as the sign-up slides do and is stored as the logged-in user.
        val phone = "+16502530002"
        val auth = component.authRepository.get()
        // The OTP must be requested first: codeIssuedFor reads the code issued for this phone, and
        // its single() throws when none exists.
        auth.apiCall(RequestOtpCodeCall(auth, RequestOTPCodeRequest(phone, forRegistration = true)))
        val created = createCompanyLambda(
            auth,
            CreateCompanyRequest("Harbor Crew", notificationToken = "", oneTimePassword = codeIssuedFor(phone),
                ownerName = "Hank Owner", phone = phone, timeZoneOffset = "+0000", email = "hank@harbor.example",
                deviceId = "robolectric", timezone = "UTC", isLasVegasFlow = false, appsflyerId = "")
        )
        // created is the failure message, so a failed sign-up shows its error instead of a later
        // cast failure.
        assertTrue(created.toString(), created is DataSourceResult.Success)
        val session = (created as DataSourceResult.Success).data!!
        val preferences = component.appPreferences.get()
        preferences.setUser(session.user)
        preferences.setCompany(session.company)
        preferences.setAccessToken(session.token)
        // Besides user, company and token, the logged-in flag is written straight to shared
        // preferences; commit writes synchronously, so it is in place before the project call.
        preferences.sharedPreferences.edit().putBoolean("is.user.logged", true).commit()

        val projectApi = component.retrofit.get().create(ProjectApi::class.java)
        val createdProject = projectApi.createProject(CreateProjectRequest(NewProject(name = "Pier 7",
            location = Location(37.8, -122.4, "CA", "San Francisco", "Pier 7"))))
        // The error body is the failure message, so a rejected project request shows the backend's
        // reply.
        assertTrue(createdProject.errorBody()?.string().orEmpty(), createdProject.isSuccessful)
        val project = createdProject.body()!!.project

        // The screen's arguments: the project and the employee the time is for.
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
        // The bundle under DEFAULT_ARGS_KEY becomes the view model's arguments, under the keys
        // "project" and "preselectedUser". Copying the activity's default extras first keeps the
        // other entries the factory receives.
        extras[DEFAULT_ARGS_KEY] =
            Bundle().apply { putParcelable("project", project); putParcelable("preselectedUser", session.user) }
        val viewModel = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)
            .get(ManualTimeEntryViewModel::class.java)
        // Idling lets the view model read its arguments and publish the project title before it is
        // checked.
        ShadowLooper.idleMainLooper()
        assertEquals("Pier 7", viewModel.projectTitle.value)

        // 7:00 to 11:30 is 4 h 30 min, the 270 minutes asserted below.
        viewModel.updateStartTimeSelection(7, 0)
        viewModel.updateEndTimeSelection(11, 30)
        viewModel.addTime()
        ShadowLooper.idleMainLooper()

        // The punch is read back from the backend over Retrofit, not from the view model, so the
        // assert covers what was actually sent.
        val punches = component.retrofit.get().create(PunchApi::class.java)
            .getProjectPunches(project._id, null, null, null, true).body()!!.punches
        assertEquals(1, punches.size)
        val punch = punches.single()
        // Both times are parsed as instants, so the difference does not depend on the time zone:
        // 11:30 minus 7:00 gives 270.
        val minutes = Duration.between(Instant.parse(punch.clockedInAt), Instant.parse(punch.clockedOutAt)).toMinutes()
        assertEquals(270L, minutes)
    }

    /**
     * A user who picks 12:00 AM as the clock-out (meaning noon) sets it before the clock-in: Add
     * time sends nothing and the entry stays open.
     */
    @Test
    fun aClockOutBeforeTheClockInIsNotSent() {
        val (activity, entry) = entryForIvoOnPierRoad("+16502530003", "+16502530004")
        // waitFor probes again until the entry fragment is resumed, then the clock-out text is
        // tapped to open the time picker.
        SignedInOwner.tap(waitFor { entry.binding.clockOutSelectedText.takeIf { entry.isResumed } })
        // The picker is taken only once its view exists, because its buttons are looked up on that
        // view.
        val picker = waitFor { find<MaterialTimePicker>(activity)?.takeIf { it.view != null } }
        // AM is pressed before the hour is set; with AM, hour 0 shows as 12:00 AM, which the
        // assert after OK checks.
        SignedInOwner.press(picker.requireView().findViewById<View>(com.google.android.material.R.id.material_clock_period_am_button)!!)
        SignedInOwner.settle()
        picker.setHour(0)
        picker.setMinute(0)
        SignedInOwner.tap(picker.requireView().findViewById(com.google.android.material.R.id.material_timepicker_ok_button)!!)
        assertEquals("12:00 AM", entry.binding.clockOutSelectedText.text.toString())
        // Add time is tapped once the button is shown after the picker closes.
        SignedInOwner.tap(waitFor { entry.binding.addTimeButton.takeIf { it.isShown } })

        // The screen is still the entry and the backend holds no punches, so Add time sent no
        // request.
        assertEquals(R.id.manuallyEnterTimeFragment, StartScreen.destinationId(activity))
        assertEquals(emptyList<Any>(), backend.stored("punches"))
    }

    /** The entry's date row opens the calendar; the day typed there is the day the punch is added on. */
    @Test
    fun theEntrysDayIsPickedInTheCalendar() {
        val (activity, entry) = entryForIvoOnPierRoad("+16502530005", "+16502530006")
        // The date row is tapped only after the entry is resumed, as with the clock-out row.
        SignedInOwner.tap(waitFor { entry.binding.dateSelectedText.takeIf { entry.isResumed } })
        val picker = waitFor { find<MaterialDatePicker<*>>(activity)?.takeIf { it.view != null } }
        // LocalDate.now() uses the system zone, the same zone the stored clock-in is converted to
        // below.
        val twoDaysAgo = LocalDate.now().minusDays(2)
        // The header toggle switches the calendar to text input, so the date can be typed instead
        // of tapped in a grid.
        SignedInOwner.tap(picker.requireView().findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle)!!)
        picker.requireView().findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date)!!
            .editText!!.setText(twoDaysAgo.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")))
        SignedInOwner.tap(picker.requireView().findViewById(com.google.android.material.R.id.confirm_button)!!)
        // Waits for the entry to be resumed again after the calendar closes, with Add time shown.
        SignedInOwner.tap(waitFor { entry.binding.addTimeButton.takeIf { entry.isResumed && it.isShown } })

        // singleOrNull gives null for zero or several punches, so waitFor keeps polling until
        // exactly one is stored.
        val punch = waitFor { backend.stored("punches").singleOrNull() }
        assertEquals(twoDaysAgo, Instant.parse(punch.get("clockedInAt").asString).atZone(ZoneId.systemDefault()).toLocalDate())
    }

    /** Work log tab -> add time -> project "Pier Road" -> employee "Ivo Framer": the entry, ready for its times. */
    private fun entryForIvoOnPierRoad(ownerPhone: String, employeePhone: String): Pair<MainActivity, ManuallyEnterTimeFragment> {
        // Signs up the owner on the backend, then CrewScreens brings the app to Home and adds the
        // employee "Ivo Framer".
        SignedInOwner.signUp(backend, ownerPhone, "Harbor Builders", "Owen Owner")
        val component = CrewScreens.signedInAtHome()
        CrewScreens.employees(mapOf(employeePhone to "Ivo Framer"))
        // The work log's add-time button shows once the company has pay periods: the owner set weekly ones.
        SignedInOwner.weeklyPayPeriods(component)
        // The project is created before the activity launches, with only a name.
        runBlocking { component.projectRepository.get().createProject(CreateProjectRequest(NewProject(name = "Pier Road"))) }
        val activity = StartScreen.launch()
        val home = waitFor { find<HomeHostFragment>(activity)?.takeIf { it.view != null } }
        // Choosing the work-log item on the bottom navigation bar opens WorkLogFragment, whose
        // add-time button opens the entry.
        home.binding.navigationBar.selectedItemId = R.id.navigation_time_work_logs
        SignedInOwner.tap(waitFor { find<WorkLogFragment>(activity)?.takeIf { it.view != null } }.binding.addTimeBtn)
        val entry = waitFor { find<ManuallyEnterTimeFragment>(activity)?.takeIf { it.view != null } }
        SignedInOwner.tap(entry.binding.selectProjectContainer)
        // The wait continues until the project list has loaded, since the scan below reads the
        // adapter's items.
        val projects = waitFor { find<SelectProjectFragment>(activity)?.takeIf { it.view != null && it.viewModel.projects.value.orEmpty().isNotEmpty() } }
        val list = projects.binding.recyclerView
        // Positions are tried in order, each scrolled into view and idled so its holder is bound,
        // until a row's texts contain "Pier Road"; firstNotNullOf throws if none does. That row's
        // mainView is tapped.
        SignedInOwner.tap((0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { StartScreen.texts(it).contains("Pier Road") }
        }.findViewById(R.id.mainView)!!)
        // The employee picker is opened only after the entry is resumed again with the employee
        // button shown, meaning the project choice has returned.
        SignedInOwner.tap(waitFor { entry.binding.selectEmployeeContainer.takeIf { entry.isResumed && entry.binding.selectEmployeeBtn.isShown } })
        // The wait continues until the users are loaded, so tapRow can find "Ivo Framer".
        val employees = waitFor { find<SelectEmployeeFragment>(activity)?.takeIf { it.view != null && it.viewModel.usersLiveData.value.orEmpty().isNotEmpty() } }
        SignedInOwner.tapRow(employees.binding.employeeRV, "Ivo Framer")
        SignedInOwner.tap(waitFor { employees.binding.selectBtn.takeIf { it.isShown } })
        return activity to entry
    }

    /**
     * The first fragment of type T among those CrewScreens.all gives for the activity, or null;
     * reified T lets filterIsInstance check the type at run time.
     */
    private inline fun <reified T : Fragment> find(activity: MainActivity): T? =
        CrewScreens.all(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    /**
     * Every wait in this class goes through StartScreen.waitFor with the same argument; a null
     * from probe means not ready yet.
     */
    private fun <T : Any> waitFor(probe: () -> T?): T = StartScreen.waitFor(50, probe = probe)

    /** The code the stand-in issued for [phone] (what the owner reads in the text message). */
    private fun codeIssuedFor(phone: String): String {
        // Reads, by reflection, Backend's private field model, then that object's otps field as a
        // map.
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val otps = model.javaClass.getDeclaredField("otps").apply { isAccessible = true }.get(model) as Map<*, *>
        // Phone and keys are compared by digits alone, so "+16502530002" matches a key written as
        // "16502530002".
        val digits = phone.filter { it.isDigit() }
        // single throws when no key or more than one key matches, so a missing or ambiguous code
        // fails here.
        return otps.entries.single { it.key.toString().filter { c -> c.isDigit() } == digits }.value.toString()
    }
}
