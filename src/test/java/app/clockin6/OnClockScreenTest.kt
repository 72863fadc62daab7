/*
 * Drives a signed-in owner's whole clock-in and clock-out through the launched app. It signs up an
 * owner, switches the stored user and the company to NO_GPS clocking, and creates a project with
 * one task through the program's repositories and API. It then launches at Home, waits for the
 * clock screen to select that project and taps "Clock in". It checks the on-clock screen against
 * the active punch fetched straight from the backend, taps "Clock out" and polls until no active
 * punch is left. All setup runs before StartScreen.launch, so the screens' first loads already see
 * the project and its task.
 */
package app.clockin6

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.profile3.SignedInOwner
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.enums.PunchInType
import com.solrolio.view.fragment.clockIn.ClockInMainFragment
import com.solrolio.view.fragment.clockIn.clockInOnClock.OnClockFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule

/**
 * Job 4 (on the clock): a signed-in owner clocks in on the clock screen, the on-clock screen shows
 * the punch's project and clock-in time, and its "Clock out" button ends the punch in the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OnClockScreenTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun ownerClocksInSeesTheOnClockScreenAndClocksOut() {
        val component = SignedInOwner.component()
        val prefs = component.appPreferences.get()
        val session = SignedInOwner.signUp(backend, "+16502530061", "Harbor Framing", "Ola Owner")
        // The stored user's punch-in type and, in the block below, the company's clock-in method
        // are both set to NO_GPS before launch.
        prefs.setUser(session.user.copy(punchInType = PunchInType.NO_GPS))
        val projectId = runBlocking {
            val noGps = component.companyRepository.get().updateCompany(UpdateCompanyRequest(clockInMethod = PunchInType.NO_GPS))
            assertTrue(noGps.toString(), noGps is DataSourceResult.Success)
            val created = component.projectRepository.get().createProject(CreateProjectRequest(
                NewProject(name = "Pier 9 Deck", assignedEmployees = mutableListOf(session.user.id))))
            assertTrue(created.toString(), created is DataSourceResult.Success)
            // The id is the block's last expression, so runBlocking returns it as projectId for
            // the checks after launch.
            val id = ((created as DataSourceResult.Success).data as ProjectResponse).project._id
            // The task is created through a TaskApi built from the component's Retrofit, not
            // through a screen; isSuccessful means a 2xx response.
            val tasks = component.retrofit.get().create(app.api.TaskApi::class.java)
            assertTrue(tasks.createTask(com.solrolio.entity.request.TaskRequest(id, "Set the ledger board")).isSuccessful)
            id
        }
        prefs.setLaunchPoint(LaunchPoint.Home)
        val ownerId = session.user.id

        val activity = StartScreen.launch()
        // The wait ends only once the clock screen exists and has a selected project; the next
        // line checks that it is the one just created.
        val clock = waitFor { find<ClockInMainFragment>(activity.supportFragmentManager)?.takeIf { it.viewModel.getSelectedProject() != null } }
        assertEquals(projectId, clock.viewModel.getSelectedProject()?._id)
        SignedInOwner.tap(clock.binding.clockInButton)

        // The splash dialog shows, the clock screen's child host moves to the on-clock screen.
        val onClock = waitFor {
            // The non-empty project name shows the binding was filled with the punch, not merely
            // inflated.
            find<OnClockFragment>(activity.supportFragmentManager)
                ?.takeIf { it.view != null && it.binding.projectNameTV.text.isNotEmpty() }
        }
        // Reads the active punch through the repository's apiService, so the expected values come
        // from the backend and not from the screen under test.
        val punch = runBlocking { component.punchRepository.get().apiService.getActivePunch(ownerId).body()?.punch }
        assertNotNull(punch)
        // Either projectId or the nested project's _id may carry the id; the first non-null one is
        // compared.
        assertEquals(projectId, punch!!.projectId ?: punch.project?._id)
        assertEquals("Pier 9 Deck", onClock.binding.projectNameTV.text.toString())
        // The expected time goes through the app's own formatter, so the check holds whatever
        // format or zone is in use; the next line stops both sides matching while empty.
        assertEquals(component.dateTimeUtils.get().formatTime(punch.clockedInAt), onClock.binding.clockInTimeTV.text.toString())
        assertTrue(onClock.binding.clockInTimeTV.text.isNotEmpty())
        // The project's open task is listed under "to do".
        waitFor { onClock.binding.todoRV.adapter?.itemCount?.takeIf { it == 1 } }
        // "1 to do" counts the single task created before launch.
        assertEquals("1 to do", onClock.binding.todoTaskAmountTV.text.toString())

        // "Clock out" on the on-clock screen ends the punch in the stand-in.
        SignedInOwner.tap(onClock.binding.clockOutBtn)
        // waitFor needs a non-null result: Unit ends the wait once the backend reports no active
        // punch, and null keeps polling.
        waitFor {
            val active = runBlocking { component.punchRepository.get().apiService.getActivePunch(ownerId).body()?.punch }
            if (active == null) Unit else null
        }
    }

    /**
     * A null search result stays null through the cast.
     */
    private inline fun <reified F : Fragment> find(manager: FragmentManager): F? = F::class.java.cast(find(manager, F::class.java))

    /**
     * Depth-first search: each fragment is tested first, then its child manager. The first match
     * in manager.fragments order wins.
     */
    private fun find(manager: FragmentManager, type: Class<out Fragment>): Fragment? =
        manager.fragments.firstNotNullOfOrNull { f: Fragment -> f.takeIf { type.isInstance(it) } ?: find(f.childFragmentManager, type) }

    private fun <T : Any> waitFor(probe: () -> T?): T = StartScreen.waitFor(probe = probe)
}
