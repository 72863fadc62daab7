package app.projects

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.view.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule
import java.util.concurrent.TimeUnit

/**
 * Job 8 (projects screen): an owner with two projects in the backend stand-in opens the projects
 * screen; its list shows both projects' cards, and typing in its search field leaves the matching
 * one. The home graph's dashboard tab opens the clock screen today, so the test moves the projects
 * destination into MainActivity's graph (SignedInOwner.open).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp") // a tall phone: the screen's header rows leave the list room
class ProjectsListScreenTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun projectsScreenListsTheCompanysProjectsAndSearchesThem() {
        val activity = StartScreen.launch()
        SignedInOwner.signUp(backendRule.backend, "+16502530091", "Birch Builders", "Bea Owner")
        val projects = SignedInOwner.component().projectRepository.get()
        runBlocking {
            projects.createProject(CreateProjectRequest(NewProject(name = "Pier Road Warehouse",
                location = Location(latitude = 40.71, longitude = -74.0, address = "12 Pier Road"))))
            projects.createProject(CreateProjectRequest(NewProject(name = "Oak Street Clinic",
                location = Location(latitude = 40.75, longitude = -73.98, address = "7 Oak Street"))))
        }

        SignedInOwner.open(activity, R.id.projectsMainFragment)
        assertEquals(R.id.projectsMainFragment,
            Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
        val list = activity.findViewById<ViewGroup>(R.id.swipeRecyclerView)!!
        waitUntil { cardNames(list) == setOf("Pier Road Warehouse", "Oak Street Clinic") }

        activity.findViewById<EditText>(R.id.searchET)!!.setText("oak")
        waitUntil { cardNames(list) == setOf("Oak Street Clinic") }
    }

    /** The project names on the list's cards. */
    private fun cardNames(list: ViewGroup): Set<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.roleLabel)?.text?.toString() }
            .filter { it.isNotEmpty() }.toSet()

    private fun waitUntil(condition: () -> Boolean) {
        repeat(150) {
            // The search field waits 300 ms after the last keystroke: the clock moves on too.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue("the list did not reach the expected cards", condition())
    }
}
