package app.projects

import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.view.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import stubs.backend.BackendRule
import java.util.concurrent.TimeUnit

/**
 * Job 8 (create a project): on the projects screen (Home's "Projects" item) an owner taps the add
 * button, picks the place on the map step by typing its coordinates in the search field and tapping
 * the suggestion, confirms it, types the project's name and address on the editor and saves; the
 * backend stand-in then lists the new project. The map itself stays blank under Robolectric
 * (Google's map never reports ready without Play services), so no point is picked on the map.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // Robolectric's default screen, laid out as drawn
class CreateProjectScreenTest {

    @get:Rule
    val backendRule = BackendRule()

    @After
    fun unpaid() = Backend.setPaid(false)

    @Test
    fun ownerCreatesAProjectFromTheProjectsScreen() {
        // An unpaid company's add button opens the upgrade offer (the program's own block).
        Backend.setPaid(true)
        SignedInOwner.signUp(backendRule.backend, "+16502530077", "Maple Builders", "Mae Owner")
        val activity = SignedInOwner.openTab(R.id.navigation_dashboard)
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)

        SignedInOwner.tap(activity.findViewById(R.id.addProjectButton)!!)
        assertEquals(R.id.addEditProjectFragment, navController.currentDestination?.id)
        // The place typed as coordinates in the map step's search field, its suggestion tapped.
        activity.findViewById<EditText>(R.id.searchQueryET)!!.setText("40.7128, -74.006")
        val suggestions = activity.findViewById<RecyclerView>(R.id.addressSuggestionsRV)!!
        SignedInOwner.tap(waitFor(activity) { ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS); suggestions.getChildAt(0) })
        SignedInOwner.tap(activity.findViewById(R.id.confirmProjectLocationButton)!!)
        assertEquals(R.id.createEditProjectFragment, navController.currentDestination?.id)

        activity.findViewById<EditText>(R.id.projectNameTIE)!!.setText("Pier Road Warehouse")
        activity.findViewById<EditText>(R.id.projectAddressTIE)!!.setText("12 Pier Road")
        SignedInOwner.tap(activity.findViewById(R.id.actionBtn)!!)

        assertEquals(listOf("Pier Road Warehouse"), waitFor(activity) {
            runBlocking { SignedInOwner.component().projectRepository.get().api.getProjects(arrayOf("current"), null, null) }
                .body()?.projects.orEmpty().map { it.name }.takeIf { it.isNotEmpty() }
        })
    }

    @Test
    fun aProjectWithoutAnAddressIsNotSaved() {
        Backend.setPaid(true)
        SignedInOwner.signUp(backendRule.backend, "+16502530078", "Maple Builders", "Mae Owner")
        val activity = SignedInOwner.openTab(R.id.navigation_dashboard)
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        SignedInOwner.tap(activity.findViewById(R.id.addProjectButton)!!)
        activity.findViewById<EditText>(R.id.searchQueryET)!!.setText("40.7128, -74.006")
        val suggestions = activity.findViewById<RecyclerView>(R.id.addressSuggestionsRV)!!
        SignedInOwner.tap(waitFor(activity) { ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS); suggestions.getChildAt(0) })
        SignedInOwner.tap(activity.findViewById(R.id.confirmProjectLocationButton)!!)

        activity.findViewById<EditText>(R.id.projectNameTIE)!!.setText("Pier Road Warehouse")
        activity.findViewById<EditText>(R.id.projectAddressTIE)!!.setText(" ")
        SignedInOwner.tap(activity.findViewById(R.id.actionBtn)!!)

        assertEquals("Please enter a location address", activity.findViewById<TextView>(R.id.addressErrorText)!!.text.toString())
        assertEquals(R.id.createEditProjectFragment, navController.currentDestination?.id)
        assertEquals(emptyList<String>(), runBlocking { SignedInOwner.component().projectRepository.get().api.getProjects(arrayOf("current"), null, null) }
            .body()?.projects.orEmpty().map { it.name })
    }

    /** On Robolectric's default screen each project saved on the editor returns to the projects list, which lists it. */
    @Test
    fun eachProjectSavedOnTheEditorReturnsToTheList() {
        Backend.setPaid(true)
        SignedInOwner.signUp(backendRule.backend, "+16502530079", "Maple Builders", "Mae Owner")
        val activity = SignedInOwner.openTab(R.id.navigation_dashboard)
        val projects = listOf("Pier Road Warehouse" to "40.7128, -74.006", "Oak Street Clinic" to "40.75, -73.98")
        projects.forEachIndexed { made, (name, place) ->
            SignedInOwner.tap(activity.findViewById(R.id.addProjectButton)!!)
            activity.findViewById<EditText>(R.id.searchQueryET)!!.setText(place)
            val suggestions = activity.findViewById<RecyclerView>(R.id.addressSuggestionsRV)!!
            SignedInOwner.tap(waitFor(activity) { ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS); suggestions.getChildAt(0) })
            SignedInOwner.tap(activity.findViewById(R.id.confirmProjectLocationButton)!!)
            activity.findViewById<EditText>(R.id.projectNameTIE)!!.setText(name)
            SignedInOwner.tap(activity.findViewById(R.id.actionBtn)!!)

            SignedInOwner.waitUntil { StartScreen.destinationId(activity) == R.id.homeHostFragment && listed(activity) == projects.take(made + 1).map { it.first }.toSet() }
        }
    }

    /** The project names on the projects list. */
    private fun listed(activity: MainActivity): Set<String> =
        activity.findViewById<RecyclerView>(R.id.swipeRecyclerView)?.let(ProjectsListScreenTest::cardNames).orEmpty()

    /** Runs the main looper until [probe] gives a value (network answers come on other threads). */
    private fun <T : Any> waitFor(activity: MainActivity, probe: (MainActivity) -> T?): T = StartScreen.waitFor { probe(activity) }
}
