package app.selection

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.crew.CrewScreens
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.view.fragment.employee.selectEmployee.SelectEmployeeFragment
import com.solrolio.view.fragment.homeHost.HomeHostFragment
import com.solrolio.view.fragment.manuallyEnterTime.ManuallyEnterTimeFragment
import com.solrolio.view.fragment.project.SelectProjectFragment
import com.solrolio.view.fragment.workLog.WorkLogFragment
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
import java.util.concurrent.TimeUnit

/**
 * The employee choice (SelectEmployeeFragment) as the manual time entry opens it: the work log tab's
 * add-time button, a project picked on the entry, then its employee row. It lists the company's
 * employees from the stand-in; its search narrows them; the ticked ones come back to the entry.
 */
@RunWith(RobolectricTestRunner::class)
class SelectEmployeeScreenTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun employeesTickedForTheManualEntryComeBackToIt() {
        val (entry, choice) = openEmployeeChoice()
        assertTrue(names(choice).containsAll(listOf("Ivo Framer", "Jan Joiner")))

        SignedInOwner.tapRow(choice.binding.employeeRV, "Jan Joiner")
        waitFor { choice.binding.selectBtn.takeIf { it.isShown } }
        SignedInOwner.tap(choice.binding.selectBtn)

        waitFor { entry.takeIf { it.isResumed && it.viewModel.userList.any { u -> u.name == "Jan Joiner" } } }
        assertTrue(entry.viewModel.userList.none { it.name == "Ivo Framer" })
    }

    @Test
    fun theSearchNarrowsTheEmployees() {
        val (_, choice) = openEmployeeChoice()

        choice.binding.searchET.setText("ivo")
        assertEquals(listOf("Ivo Framer"), waitFor { names(choice).takeIf { it == listOf("Ivo Framer") } })
    }

    /** An owner with two employees and a project opens the manual entry, picks the project, then taps the employee row. */
    private fun openEmployeeChoice(): Pair<ManuallyEnterTimeFragment, SelectEmployeeFragment> {
        SignedInOwner.signUp(backendRule.backend, "+16502530701", "Harbor Builders", "Owen Owner")
        val component = CrewScreens.signedInAtHome()
        CrewScreens.employees(mapOf("+16502530702" to "Ivo Framer", "+16502530703" to "Jan Joiner"))
        // The work log's add-time button shows once the company has pay periods: the owner set weekly ones.
        SignedInOwner.weeklyPayPeriods(component)
        runBlocking { component.projectRepository.get().createProject(CreateProjectRequest(NewProject(name = "Pier Road"))) }
        val activity = StartScreen.launch()
        val home = waitFor { find<HomeHostFragment>(activity)?.takeIf { it.view != null } }
        home.binding.navigationBar.selectedItemId = R.id.navigation_time_work_logs
        val workLog = waitFor { find<WorkLogFragment>(activity)?.takeIf { it.view != null } }

        SignedInOwner.tap(workLog.binding.addTimeBtn)
        val entry = waitFor { find<ManuallyEnterTimeFragment>(activity)?.takeIf { it.view != null } }
        SignedInOwner.tap(entry.binding.selectProjectContainer)
        val projects = waitFor {
            find<SelectProjectFragment>(activity)?.takeIf { it.view != null && it.viewModel.projects.value.orEmpty().isNotEmpty() }
        }
        val list = projects.binding.recyclerView
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { StartScreen.texts(it).contains("Pier Road") }
        }
        SignedInOwner.tap(row.findViewById(R.id.mainView)!!)
        waitFor { entry.takeIf { it.isResumed && it.viewModel.projectTitle.value == "Pier Road" } }

        // The "Select employee" button shows inside the container that takes the tap.
        waitFor { entry.binding.selectEmployeeBtn.takeIf { it.isShown } }
        SignedInOwner.tap(entry.binding.selectEmployeeContainer)
        val choice = waitFor { find<SelectEmployeeFragment>(activity)?.takeIf { it.view != null && names(it).isNotEmpty() } }
        return entry to choice
    }

    /** The names of the employees listed. */
    private fun names(choice: SelectEmployeeFragment) = choice.viewModel.usersLiveData.value.orEmpty().map { it.name }

    private inline fun <reified T : Fragment> find(activity: MainActivity): T? =
        all(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Waits, running the main looper and its clock, until [probe] gives a value. */
    private fun <T : Any> waitFor(probe: () -> T?): T = StartScreen.waitFor(50, probe = probe)
}
