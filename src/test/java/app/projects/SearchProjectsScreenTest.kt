package app.projects

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.enums.PunchInType
import com.solrolio.view.fragment.clockIn.ClockInMainFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule

/**
 * Job 8 (project search): on the dashboard tab's clock screen the owner taps the project header
 * and the project search screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class SearchProjectsScreenTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun clockScreenHeaderOpensTheProjectSearch() {
        val session = SignedInOwner.signUp(backendRule.backend, "+16502530092", "Cedar Builders", "Cy Owner")
        val component = SignedInOwner.component()
        val prefs = component.appPreferences.get()
        runBlocking {
            // The company clocks in without GPS, as the clock screen's tests set it.
            prefs.setUser(session.user.copy(punchInType = PunchInType.NO_GPS))
            component.companyRepository.get().updateCompany(UpdateCompanyRequest(clockInMethod = PunchInType.NO_GPS))
            prefs.setLaunchPoint(LaunchPoint.Home)
            val projects = component.projectRepository.get()
            projects.createProject(CreateProjectRequest(NewProject(name = "Pier Road Warehouse")))
            projects.createProject(CreateProjectRequest(NewProject(name = "Oak Street Clinic")))
        }

        val activity = StartScreen.launch()
        val clock = waitFor { clockScreen(activity.supportFragmentManager)?.takeIf { it.viewModel.getSelectedProject() != null } }
        SignedInOwner.tap(clock.binding.includedHeader.root)
        waitFor { activity.findViewById<ViewGroup>(R.id.swipeRecyclerView) }
        val homeNav = Navigation.findNavController(activity, R.id.nav_host)
        assertEquals(R.id.searchProjectsFragment, homeNav.currentDestination?.id)
    }

    private fun clockScreen(manager: FragmentManager): ClockInMainFragment? =
        manager.fragments.firstNotNullOfOrNull { f: Fragment -> f as? ClockInMainFragment ?: clockScreen(f.childFragmentManager) }

    private fun <T : Any> waitFor(probe: () -> T?): T = StartScreen.waitFor(50, probe = probe)
}
