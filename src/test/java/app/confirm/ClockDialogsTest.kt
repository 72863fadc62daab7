package app.confirm

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.notes2.stored
import app.profile3.SignedInOwner
import app.profile3.userByPhone
import com.google.android.material.timepicker.MaterialTimePicker
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.punch.ManualPunch
import com.solrolio.entity.punch.PunchDate
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.ManuallyAddPunchRequest
import com.solrolio.entity.request.RegisterMultipleUsersRequest
import com.solrolio.entity.request.RegisterUserRequest
import com.solrolio.entity.request.clockInOut.ClockInOutPunch
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.receiver.MiddayZone
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.view.customView.swipeRecycler.SwipeLayout
import com.solrolio.view.dialog.confirm.ConfirmClockInTypeChangeDialog
import com.solrolio.view.dialog.delete.DeleteClockInDialog
import com.solrolio.view.dialog.info.EmployeeIsWorkingDialog
import com.solrolio.view.dialog.timePicker.TimePickerDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import stubs.backend.BackendRule
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

/**
 * The clock dialogs as a user reaches them from MainActivity: the clock-in type change an
 * employee confirms, a punch deleted on the project hub, and the work schedule's clock-in time picker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class ClockDialogsTest {

    @get:Rule
    val backendRule = BackendRule()

    @get:Rule
    val midday = MiddayZone()

    private val backend get() = backendRule.backend

    /** An employee picks "No GPS", a type above the company's; confirming the dialog stores it. */
    @Test
    fun employeeConfirmsAClockInTypeChange() {
        SignedInOwner.signUp(backend, "+16502530201", "Aspen Frames", "Ada Owner")
        val phone = "+16502530202"
        SignedInOwner.signInEmployee(backend, phone, "Eli Hand")
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "Clock-in settings")
        SignedInOwner.tapRow(activity, "No GPS")

        assertEquals(R.id.confirmClockInTypeChangeDialog, StartScreen.destinationId(activity))
        assertEquals("GPS", backend.userByPhone(phone).get("punchInType").asString)
        SignedInOwner.tap(shown<ConfirmClockInTypeChangeDialog>(activity).requireView().findViewById(R.id.yesBtn)!!)

        assertEquals("noGPS", waitFor { backend.userByPhone(phone).get("punchInType").asString.takeIf { it == "noGPS" } })
    }

    /** On the project hub, a swiped punch's Delete opens the dialog: Cancel keeps the punch, Delete removes it. */
    @Test
    fun hubPunchDeletedOnlyOnceConfirmed() {
        val activity = openHubOfAProjectWorkedYesterday(backend, "+16502530203", "+16502530204")
        val punches = activity.findViewById<RecyclerView>(R.id.punchRV)!!
        waitFor { punches.adapter?.itemCount?.takeIf { it == 2 } }

        swipeOpenDelete(punches, "Bea Owner")
        SignedInOwner.tap(shown<DeleteClockInDialog>(activity).requireView().findViewById(R.id.cancelBtn)!!)
        assertEquals(2, backend.stored("punches").size)

        swipeOpenDelete(punches, "Eve Hand")
        SignedInOwner.tap(shown<DeleteClockInDialog>(activity).requireView().findViewById(R.id.deleteBtn)!!)
        assertEquals(listOf("Bea Owner"), waitFor {
            backend.stored("punches").map { it.get("employeeName").asString }.takeIf { it.size == 1 }
        })
    }

    /** On the hub of a project where Eve Hand is clocked in, the owner's share shows that an employee is working. */
    @Test
    fun hubShareWhileAnEmployeeWorksSaysSo() {
        val activity = openHubOfAProjectWorkedYesterday(backend, "+16502530206", "+16502530207", employeeClockedIn = true)
        SignedInOwner.tap(waitFor { activity.findViewById<View>(R.id.shareIV)!!.takeIf { it.isShown } })

        assertEquals(R.id.employeeIsWorkingDialog, StartScreen.destinationId(activity))
        val texts = StartScreen.texts(shown<EmployeeIsWorkingDialog>(activity).requireView())
        assertTrue(texts.toString(), texts.contains("Employee is working"))
    }

    /** The company's work schedule: "Clock in 8:00 AM" opens the time picker; 7:30 reaches the stand-in. */
    @Test
    fun ownerPicksANewClockInTime() {
        SignedInOwner.signUp(backend, "+16502530205", "Cedar Roofs", "Cy Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "My work schedule")
        val views = ArrayList<View>()
        activity.window.decorView.findViewsWithText(views, "Clock in 8:00 AM", View.FIND_VIEWS_WITH_TEXT)
        SignedInOwner.tap(views.single())

        assertEquals(R.id.timePickerDialog, StartScreen.destinationId(activity))
        val picker = shown<TimePickerDialogFragment>(activity).childFragmentManager.fragments
            .filterIsInstance<MaterialTimePicker>().single()
        picker.setHour(7)
        picker.setMinute(30)
        SignedInOwner.tap(picker.requireView().findViewById(com.google.android.material.R.id.material_timepicker_ok_button)!!)

        // The app sends the time as a local date-time on the stored day; the stand-in keeps it as sent.
        val company = { backend.stored("companies").single { it.get("name").asString == "Cedar Roofs" } }
        assertEquals("1970-01-01T07:30:00", waitFor {
            company().get("workingHoursStart").asString.takeIf { it != "1970-01-01T08:00:00" } })
    }

    /** The dialog of type [T] open in MainActivity's navigation host. */
    private inline fun <reified T : Fragment> shown(activity: MainActivity): T =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<T>().single()

    /** Swipes open the hub's punch row of [employee] (a finger dragged right to left) and taps its delete card. */
    private fun swipeOpenDelete(list: RecyclerView, employee: String) {
        // The row in the window's own layout, the list scrolled to it as a person scrolls.
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            list.findViewHolderForAdapterPosition(position)?.itemView
                ?.takeIf { it.findViewById<TextView>(R.id.userActionText)!!.text.toString().startsWith(employee) }
        }
        val swipe = row as SwipeLayout
        val y = swipe.height / 2f
        val start = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, t: Long) = swipe.dispatchTouchEvent(MotionEvent.obtain(start, start + t, action, x, y, 0))
        send(MotionEvent.ACTION_DOWN, swipe.width - 10f, 0)
        (1..10).forEach { send(MotionEvent.ACTION_MOVE, swipe.width - 10f - it * swipe.width / 12f, it * 10L) }
        send(MotionEvent.ACTION_UP, 10f, 110)
        SignedInOwner.settle()
        SignedInOwner.tap(row.findViewById(R.id.detailRow)!!)
    }

    companion object {
        /**
         * Signs the owner up, adds the employee Eve Hand and the project "Oak Street Clinic" where both worked
         * yesterday from local noon for an hour (Eve clocked in there now if [employeeClockedIn]), and opens the
         * project's hub from the Projects tab.
         */
        fun openHubOfAProjectWorkedYesterday(
            backend: Backend, ownerPhone: String, employeePhone: String, employeeClockedIn: Boolean = false,
        ): MainActivity {
            val session = SignedInOwner.signUp(backend, ownerPhone, "Birch Builders", "Bea Owner")
            val component = SignedInOwner.component()
            runBlocking {
                component.userRepository.get().api.registerMultipleUsers(RegisterMultipleUsersRequest(
                    listOf(RegisterUserRequest(employeePhone, "Eve Hand"))))
                val employee = backend.userByPhone(employeePhone).get("_id").asString
                val created = component.projectRepository.get().createProject(CreateProjectRequest(NewProject(
                    name = "Oak Street Clinic", assignedEmployees = mutableListOf(session.user.id, employee))))
                val projectId = ((created as DataSourceResult.Success).data as ProjectResponse).project._id
                // Both worked yesterday from local noon for an hour.
                val noon = ZonedDateTime.now(ZoneId.systemDefault()).minusDays(1).with(LocalTime.NOON)
                val added = component.punchRepository.get().addManualPunch(ManuallyAddPunchRequest(ManualPunch(projectId = projectId,
                    punchDate = PunchDate(noon.toInstant().toString(), noon.plusHours(1).toInstant().toString()),
                    users = listOf(ClockInOutUser(session.user.id), ClockInOutUser(employee)))))
                assertTrue(added.toString(), added is DataSourceResult.Success)
                if (employeeClockedIn) {
                    val clockIn = component.punchRepository.get().clockIn(ClockInOutRequest(ClockInOutPunch(
                        companyId = component.appPreferences.get().company!!._id, location = null, projectId = projectId,
                        users = listOf(ClockInOutUser(employee)))))
                    assertTrue(clockIn.toString(), clockIn is DataSourceResult.Success)
                }
            }
            val activity = SignedInOwner.openTab(R.id.navigation_dashboard)
            val projects = activity.findViewById<ViewGroup>(R.id.swipeRecyclerView)!!
            val card = waitFor { (0 until projects.childCount).map { projects.getChildAt(it) }
                .singleOrNull { it.findViewById<TextView>(R.id.roleLabel)?.text?.toString() == "Oak Street Clinic" } }
            SignedInOwner.tap(card.findViewById(R.id.mainView)!!)
            assertEquals(R.id.projectDetailsFragment, StartScreen.destinationId(activity))
            return activity
        }

        /** Runs the main looper until [probe] gives a value (network answers come on other threads). */
        private fun <T : Any> waitFor(probe: () -> T?): T = StartScreen.waitFor(100, probe = probe)
    }
}
