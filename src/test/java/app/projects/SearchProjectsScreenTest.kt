package app.projects

import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import app.media.capture.MapClickAdapter
import app.profile3.SignedInOwner
import com.google.android.gms.maps.model.LatLng
import com.solrolio.entity.clockIn.ClockInUiState
import com.solrolio.view.fragment.clockIn.clockInMap.OnMapFragment
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.enums.PunchInType
import com.solrolio.view.activity.main.MainActivity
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
 * and the project search screen opens; a project found there is picked for the clock screen.
 */
@RunWith(RobolectricTestRunner::class)
class SearchProjectsScreenTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun clockScreenHeaderOpensTheProjectSearch() {
        val activity = searchScreen("+16502530092").first
        val homeNav = Navigation.findNavController(activity, R.id.nav_host)
        assertEquals(R.id.searchProjectsFragment, homeNav.currentDestination?.id)
    }

    /**
     * The search opens with the company's projects listed; typing narrows them, and the one tapped
     * comes back to the clock screen, which selects it.
     */
    @Test
    fun aProjectPickedInTheSearchIsSelectedOnTheClockScreen() {
        val (activity, clock) = searchScreen("+16502530080")
        val list = activity.findViewById<ViewGroup>(R.id.swipeRecyclerView)!!
        val names = setOf("Pier Road Warehouse", "Oak Street Clinic")
        waitFor { names.takeIf { cardNames(list) == it } }
        val picked = names.single { it != clock.viewModel.getSelectedProject()!!.name }
        activity.findViewById<EditText>(R.id.searchET)!!.setText(picked.take(3).lowercase())
        waitFor { list.getChildAt(0)?.takeIf { cardNames(list) == setOf(picked) } }
        SignedInOwner.tap(list.getChildAt(0).findViewById(R.id.mainView)!!)

        assertEquals(R.id.dashboardFragment, Navigation.findNavController(activity, R.id.nav_host).currentDestination?.id)
        waitFor { clockScreen(activity.supportFragmentManager)?.viewModel?.getSelectedProject()?.takeIf { it.name == picked } }
    }

    /** An owner with two projects, on the search opened from the clock screen's project header; and that clock screen. */
    private fun searchScreen(phone: String): Pair<MainActivity, ClockInMainFragment> {
        val session = SignedInOwner.signUp(backendRule.backend, phone, "Cedar Builders", "Cy Owner")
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
        // The header shows once a tap on the map starts the search; the map (Play services) is not
        // here, so the test plays its part through the listener the app sets on the map.
        val map = waitFor { onMap(clock.childFragmentManager) }
        MapClickAdapter(map).onMapClick(LatLng(47.6097, -122.3331))
        waitFor { clock.viewModel.clockStateFlow.value?.current?.takeIf { it == ClockInUiState.Searching } }
        SignedInOwner.settle()
        SignedInOwner.tap(clock.binding.includedHeader.root)
        waitFor { activity.findViewById<ViewGroup>(R.id.swipeRecyclerView) }
        return activity to clock
    }

    /** The project names on the list's cards. */
    private fun cardNames(list: ViewGroup): Set<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.roleLabel)?.text?.toString() }.toSet()

    private fun onMap(manager: FragmentManager): OnMapFragment? =
        manager.fragments.firstNotNullOfOrNull { f: Fragment -> f as? OnMapFragment ?: onMap(f.childFragmentManager) }

    private fun clockScreen(manager: FragmentManager): ClockInMainFragment? =
        manager.fragments.firstNotNullOfOrNull { f: Fragment -> f as? ClockInMainFragment ?: clockScreen(f.childFragmentManager) }

    private fun <T : Any> waitFor(probe: () -> T?): T = StartScreen.waitFor(50, probe = probe)
}
