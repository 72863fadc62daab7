package app.projects

import android.view.View
import android.widget.EditText
import androidx.navigation.Navigation
import app.di.AppComponent
import app.sync2.RequestOtpCodeCall
import app.sync2.createCompanyLambda
import com.solrolio.R
import com.solrolio.SolroLioApp
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.location.Location
import com.solrolio.entity.request.CreateCompanyRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.enums.project.ProjectScreenScenario
import com.solrolio.view.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import java.util.concurrent.TimeUnit

/**
 * Job 8 (create/edit project): a logged-in owner opens the project editor, types a name and an
 * address and taps the action button; the backend stand-in then lists the new project. The home
 * graph is not reachable from MainActivity's graph yet, so the test moves the editor destination
 * into it (test plumbing, as WorkLogScreenTest does).
 */
@RunWith(RobolectricTestRunner::class)
class CreateProjectScreenTest {

    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend.start(0)
        System.setProperty("solrolio.backend.url", backend.baseUrl())
        System.setProperty("solrolio.socket.url", backend.socketUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty("solrolio.backend.url")
        System.clearProperty("solrolio.socket.url")
        backend.stop()
    }

    @Test
    fun ownerCreatesAProjectThroughTheEditor() {
        val activity = StartScreen.launch()
        val component = (RuntimeEnvironment.getApplication() as SolroLioApp).generatedComponent() as AppComponent
        val prefs = component.appPreferences.get()
        val phone = "+16502530077"
        runBlocking {
            val auth = component.authRepository.get()
            auth.apiCall(RequestOtpCodeCall(auth, RequestOTPCodeRequest(phone, forRegistration = true)))
            val signedUp = createCompanyLambda(auth,
                CreateCompanyRequest("Maple Builders", notificationToken = "", oneTimePassword = codeIssuedFor(phone),
                    ownerName = "Mae Owner", phone = phone, timeZoneOffset = "+0000", email = "mae@maple.example",
                    deviceId = "robolectric", timezone = "UTC", isLasVegasFlow = false, appsflyerId = "")
            )
            assertTrue(signedUp.toString(), signedUp is DataSourceResult.Success)
            val session = (signedUp as DataSourceResult.Success).data!!
            prefs.setUser(session.user)
            prefs.setCompany(session.company)
            prefs.setAccessToken(session.token)
            // What the sign-up screens store once the company is made (LoginSlidesViewModel).
            prefs.sharedPreferences.edit().putBoolean("is.user.logged", true).commit()
        }

        // The editor, as the projects tab's add button opens it (with the place picked on the map).
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val homeGraph = navController.navInflater.inflate(R.xml.home_nav_graph)
        val editor = homeGraph.findNode(R.id.createEditProjectFragment)!!
        homeGraph.remove(editor)
        navController.graph.addDestination(editor)
        val place = Location(latitude = 40.7128, longitude = -74.006, city = "New York", address = "12 Pier Road")
        navController.navigate(R.id.createEditProjectFragment, android.os.Bundle().apply {
            putSerializable("screenScenario", ProjectScreenScenario.CREATE_PROJECT)
            putParcelable("preselectedLocation", place)
        })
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

    /** The code the stand-in issued for [phone] (what the owner reads in the text message). */
    private fun codeIssuedFor(phone: String): String {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val otps = model.javaClass.getDeclaredField("otps").apply { isAccessible = true }.get(model) as Map<*, *>
        val digits = phone.filter { it.isDigit() }
        return otps.entries.single { it.key.toString().filter { c -> c.isDigit() } == digits }.value.toString()
    }
}
