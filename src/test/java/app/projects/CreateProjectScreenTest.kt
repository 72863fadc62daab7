package app.projects

import android.view.View
import android.widget.EditText
import androidx.navigation.Navigation
import app.di.AppComponent
import app.sync2.RequestOtpCodeCall
import app.sync2.createCompanyLambda
import com.solrolio.R
import app.profile3.SignedInOwner
import com.solrolio.SolroLioApp
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.location.Location
import com.solrolio.entity.request.CreateCompanyRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.enums.project.ProjectScreenScenario
import com.solrolio.view.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule
import java.util.concurrent.TimeUnit

/**
 * Job 8 (create/edit project): a logged-in owner opens the project editor, types a name and an
 * address and taps the action button; the backend stand-in then lists the new project. The home
 * graph is not reachable from MainActivity's graph yet, so the test moves the editor destination
 * into it (test plumbing, as WorkLogScreenTest does).
 */
@RunWith(RobolectricTestRunner::class)
class CreateProjectScreenTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun ownerCreatesAProjectThroughTheEditor() {
        val activity = StartScreen.launch()
        val component = (RuntimeEnvironment.getApplication() as SolroLioApp).generatedComponent() as AppComponent
        SignedInOwner.signUp(backend, "+16502530077", "Maple Builders", "Mae Owner")

        // The editor, as the projects tab's add button opens it (with the place picked on the map).
        val place = Location(latitude = 40.7128, longitude = -74.006, city = "New York", address = "12 Pier Road")
        SignedInOwner.open(activity, R.id.createEditProjectFragment, android.os.Bundle().apply {
            putSerializable("screenScenario", ProjectScreenScenario.CREATE_PROJECT)
            putParcelable("preselectedLocation", place)
        })
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        idle()
        assertEquals(R.id.createEditProjectFragment, navController.currentDestination?.id)

        activity.findViewById<EditText>(R.id.projectNameTIE)!!.setText("Pier Road Warehouse")
        activity.findViewById<EditText>(R.id.projectAddressTIE)!!.setText("12 Pier Road")
        // A single-click guard ignores taps in the first half second.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(activity.findViewById<View>(R.id.actionBtn)!!.performClick())

        val names = waitFor(activity) {
            val response = runBlocking { component.projectRepository.get().api.getProjects(arrayOf("current"), null, null) }
            response.body()?.projects.orEmpty().map { it.name }.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Pier Road Warehouse"), names)
    }

    private fun idle() = repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

    /** Runs the main looper until [probe] gives a value (network answers come on other threads). */
    private fun <T : Any> waitFor(activity: MainActivity, probe: (MainActivity) -> T?): T {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            probe(activity)?.let { return it }
            Thread.sleep(50)
        }
        return probe(activity)!!
    }
}
