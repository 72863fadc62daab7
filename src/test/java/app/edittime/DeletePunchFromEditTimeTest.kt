package app.edittime

import androidx.navigation.Navigation
import app.navigation.actions2.ActionHomeHostFragmentToEditTimeFragment
import app.profile3.SignedInOwner
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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
import com.solrolio.view.dialog.delete.DeleteValneLia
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
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * A signed-in owner opens the edit-time screen for a punch the backend stand-in holds (as the work log
 * opens it), taps Delete, confirms in the delete-punch dialog, and the punch is gone from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DeletePunchFromEditTimeTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun ownerDeletesAPunchFromTheEditTimeScreen() {
        val activity = StartScreen.launch()
        val session = SignedInOwner.signUp(backend, "+16502530011", "Harbor Builders", "Owen Owner")
        val component = SignedInOwner.component()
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

        // Delete, then confirm in the dialog it opens.
        SignedInOwner.tap(screen.requireView().findViewById<android.view.View>(R.id.deleteBtn)!!)
        assertEquals(R.id.deleteValneLia, navController.currentDestination?.id)
        val dialog = all(activity.supportFragmentManager).filterIsInstance<DeleteValneLia>().single()
        val texts = StartScreen.texts(dialog.requireView())
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.deletePunch)))
        SignedInOwner.tap(dialog.binding!!.deleteBtn)

        assertTrue(storedPunches().toString(), storedPunches().isEmpty())
        assertNotNull(navController.currentDestination)
    }

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The punches the stand-in holds. */
    private fun storedPunches(): List<JsonObject> {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val punches = model.javaClass.getDeclaredField("punches").apply { isAccessible = true }.get(model) as Map<*, *>
        return punches.values.map { it as JsonObject }
    }
}
