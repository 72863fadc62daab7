package app.projects

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.enums.PunchInType
import com.solrolio.view.activity.main.MainActivity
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
 * The project choice (SelectProjectFragment) as the manual time entry opens it: the work log tab's
 * add-time button, then the entry's "select project" row. It lists the company's projects from the
 * stand-in; its search narrows them or says nothing matches; a tapped project comes back to the entry.
 */
@RunWith(RobolectricTestRunner::class)
class SelectProjectScreenTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun aProjectPickedForTheManualEntryComesBackToIt() {
        val (entry, choice) = openProjectChoice()
        assertEquals(listOf("Harbor Street", "Pier Road"), projectNames(choice).sorted())

        val list = choice.binding.recyclerView
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { StartScreen.texts(it).contains("Pier Road") }
        }
        SignedInOwner.tap(row.findViewById(R.id.mainView)!!)

        waitFor { entry.takeIf { it.isResumed && StartScreen.texts(it.requireView()).contains("Pier Road") } }
        assertEquals("Pier Road", entry.viewModel.projectTitle.value)
    }

    @Test
    fun theSearchNarrowsTheProjectsOrSaysNothingMatches() {
        val (_, choice) = openProjectChoice()

        choice.binding.searchET.setText("pier")
        assertEquals(listOf("Pier Road"), waitFor { projectNames(choice).takeIf { it == listOf("Pier Road") } })

        choice.binding.searchET.setText("zzz")
        waitFor { choice.binding.emptyView.takeIf { it.isShown } }
        assertEquals("No results found", choice.binding.emptyView.binding.labelText.text.toString())
    }

    /** An owner with two projects opens the manual time entry from the work log tab, then its project row. */
    private fun openProjectChoice(): Pair<ManuallyEnterTimeFragment, SelectProjectFragment> {
        val session = SignedInOwner.signUp(backendRule.backend, "+16502530401", "Harbor Builders", "Owen Owner")
        val component = SignedInOwner.component()
        component.appPreferences.get().setUser(session.user.copy(punchInType = PunchInType.NO_GPS))
        component.appPreferences.get().setLaunchPoint(LaunchPoint.Home)
        // The work log's add-time button shows once the company has pay periods: the owner set weekly ones.
        SignedInOwner.weeklyPayPeriods(component)
        runBlocking {
            for (name in listOf("Harbor Street", "Pier Road")) {
                component.projectRepository.get().createProject(CreateProjectRequest(NewProject(name = name)))
            }
        }
        val activity = StartScreen.launch()
        val home = waitFor { find<HomeHostFragment>(activity)?.takeIf { it.view != null } }
        home.binding.navigationBar.selectedItemId = R.id.navigation_time_work_logs
        val workLog = waitFor { find<WorkLogFragment>(activity)?.takeIf { it.view != null } }

        SignedInOwner.tap(workLog.binding.addTimeBtn)
        val entry = waitFor { find<ManuallyEnterTimeFragment>(activity)?.takeIf { it.view != null } }
        SignedInOwner.tap(entry.binding.selectProjectContainer)
        val choice = waitFor { find<SelectProjectFragment>(activity)?.takeIf { it.view != null && projectNames(it).isNotEmpty() } }
        return entry to choice
    }

    private fun projectNames(choice: SelectProjectFragment) =
        choice.viewModel.projects.value.orEmpty().map { it.name }

    private inline fun <reified T : Fragment> find(activity: MainActivity): T? =
        all(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Waits, running the main looper and its clock, until [probe] gives a value. */
    private fun <T : Any> waitFor(probe: () -> T?): T = StartScreen.waitFor(50, probe = probe)
}
