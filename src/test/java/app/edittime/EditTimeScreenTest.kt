package app.edittime

import androidx.navigation.Navigation
import app.navigation.actions2.ActionHomeHostFragmentToEditTimeFragment
import app.profile3.SignedInOwner
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.gson.JsonObject
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.punch.ManualPunch
import com.solrolio.entity.punch.PunchDate
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.ManuallyAddPunchRequest
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.entity.response.PunchResponse
import com.solrolio.enums.EditTimeScenario
import com.solrolio.view.fragment.editTime.EditTimeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import stubs.backend.BackendRule
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Job 5: a signed-in owner opens the edit-time screen for a punch the backend stand-in holds (as the
 * work log opens it, with ActionHomeHostFragmentToEditTimeFragment), picks a new clock-out time in the
 * screen's time picker, saves, and the stand-in holds the new clock-out.
 */
@RunWith(RobolectricTestRunner::class)
class EditTimeScreenTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun ownerChangesTheClockOutTimeOfAPunch() {
        val activity = StartScreen.launch()
        val session = SignedInOwner.signUp(backend, "+16502530005", "Harbor Builders", "Owen Owner")
        val component = SignedInOwner.component()
        // Yesterday 08:00 to 10:00 on the device's clock.
        val day = ZonedDateTime.now(ZoneId.systemDefault()).minusDays(1).truncatedTo(ChronoUnit.DAYS)
        val punchedIn = day.withHour(8).toInstant()
        val punch = runBlocking {
            val created = component.projectRepository.get()
                .createProject(CreateProjectRequest(NewProject(name = "Harbor Street Renovation", assignedEmployees = mutableListOf(session.user.id))))
            assertTrue(created.toString(), created is DataSourceResult.Success)
            val project = ((created as DataSourceResult.Success).data as ProjectResponse).project
            val added = component.punchRepository.get().addManualPunch(ManuallyAddPunchRequest(ManualPunch(
                projectId = project._id,
                punchDate = PunchDate(punchedIn.toString(), punchedIn.plus(2, ChronoUnit.HOURS).toString()),
                users = listOf(ClockInOutUser(session.user.id)))))
            assertTrue(added.toString(), added is DataSourceResult.Success)
            val loaded = component.punchRepository.get().getPunch(storedPunches().single().get("_id").asString)
            ((loaded as DataSourceResult.Success).data as PunchResponse).punch
        }

        // The edit-time screen as the work log opens it for a tapped punch.
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val direction = ActionHomeHostFragmentToEditTimeFragment(arrayOf(punch), arrayOf(session.user), emptyArray(), 0,
            EditTimeScenario.TIME_SHEET)
        navController.navigate(R.id.editTimeFragment, direction.arguments)
        SignedInOwner.settle()
        assertEquals(R.id.editTimeFragment, navController.currentDestination?.id)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as EditTimeFragment
        val view = screen.requireView()
        val clockOutText = view.findViewById<android.widget.TextView>(R.id.clockOutSelectedTV)!!
        assertTrue(clockOutText.text.isNotEmpty())

        // Tap the clock-out time, pick 11:30 in the time picker and confirm it.
        SignedInOwner.tap(clockOutText)
        val picker = screen.childFragmentManager.fragments.filterIsInstance<MaterialTimePicker>().single()
        picker.setHour(11)
        picker.setMinute(30)
        SignedInOwner.tap(picker.requireView().findViewById<android.view.View>(com.google.android.material.R.id.material_timepicker_ok_button)!!)
        val saveButton = view.findViewById<android.view.View>(R.id.confirmBtn)!!
        assertTrue("save is enabled once the time changed", saveButton.isEnabled)

        SignedInOwner.tap(saveButton)

        val stored = storedPunches().single()
        val expectedOut = day.withHour(11).withMinute(30).toInstant()
        assertEquals(expectedOut, Instant.parse(stored.get("clockedOutAt").asString))
        assertEquals(punchedIn, Instant.parse(stored.get("clockedInAt").asString))
        assertNotNull(StartScreen.texts(view))
    }

    /** The punches the stand-in holds. */
    private fun storedPunches(): List<JsonObject> {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val punches = model.javaClass.getDeclaredField("punches").apply { isAccessible = true }.get(model) as Map<*, *>
        return punches.values.map { it as JsonObject }
    }
}
