/*
 * Builds a signed-in owner directly through the app's own repositories and preferences, without
 * going through the sign-up screens. It requests a registration code, reads that code back out of
 * the backend's private state by reflection, creates the company and stores the session. It then
 * sets weekly pay periods and adds a project and one two-hour punch. Next it moves the work log
 * destination from the inflated home graph into the activity's current navigation graph and
 * navigates to it. Finally it checks that the view model holds exactly the seeded punch and that
 * the screen shows its pay period label.
 */
package app.worklog

import app.di.AppComponent
import app.profile3.SignedInOwner
import app.sync2.RequestOtpCodeCall
import app.sync2.createCompanyLambda
import com.solrolio.R
import com.solrolio.SolroLioApp
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.punch.ManualPunch
import com.solrolio.entity.punch.PunchDate
import com.solrolio.entity.request.CreateCompanyRequest
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.enums.PayPeriod
import com.solrolio.entity.request.ManuallyAddPunchRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.entity.response.ProjectResponse
import androidx.navigation.Navigation
import com.solrolio.view.fragment.workLog.WorkLogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import stubs.backend.BackendRule
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Job 6: a logged-in owner opens the work log tab and sees the day of a punch the backend
 * stand-in holds. The owner, a project and a two-hour punch are made through the program's own
 * repositories; the test opens the work log tab of the home graph (R.id.navigation_time_work_logs)
 * in MainActivity's navigation host itself.
 */
@RunWith(RobolectricTestRunner::class)
class WorkLogScreenTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun workLogShowsThePunchFromTheBackend() {
        val activity = StartScreen.launch()
        // The Hilt-generated component hands out the same repositories and preferences the app
        // uses.
        val component = (RuntimeEnvironment.getApplication() as SolroLioApp).generatedComponent() as AppComponent
        val prefs = component.appPreferences.get()
        val phone = "+16502530002"
        // Truncated to the hour so that the first 13 characters of its ISO string (yyyy-MM-ddTHH)
        // can be compared exactly with the punch's clock-in below.
        val punchedIn = Instant.now().minus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.HOURS)
        val projectName = "Harbor Street Renovation"
        runBlocking {
            val auth = component.authRepository.get()
            // The backend issues a code for this phone here. codeIssuedFor must run after this
            // call, or it finds no entry.
            auth.apiCall(RequestOtpCodeCall(auth, RequestOTPCodeRequest(phone, forRegistration = true)))
            val signedUp = createCompanyLambda(auth,
                CreateCompanyRequest("Harbor Builders", notificationToken = "", oneTimePassword = codeIssuedFor(phone),
                    ownerName = "Owen Owner", phone = phone, timeZoneOffset = "+0000", email = "owen@harbor.example",
                    deviceId = "robolectric", timezone = "UTC", isLasVegasFlow = false, appsflyerId = "")
            )
            // Passing the result as the message shows the failure if sign-up did not succeed.
            assertTrue(signedUp.toString(), signedUp is DataSourceResult.Success)
            val session = (signedUp as DataSourceResult.Success).data!!
            prefs.setUser(session.user)
            prefs.setCompany(session.company)
            prefs.setAccessToken(session.token)
            // What the sign-up screens store once the company is made (LoginSlidesViewModel).
            prefs.sharedPreferences.edit().putBoolean("is.user.logged", true).commit()
            val owner = session.user.id
            // The owner's pay-period setup (weekly, from three days ago), as SetupPayPeriodFragment sends it.
            val payPeriodSet = component.companyRepository.get().updateCompany(UpdateCompanyRequest(payPeriod = PayPeriod.WEEKLY,
                nextPayPeriodStart = punchedIn.minus(2, ChronoUnit.DAYS).toString()))
            assertTrue(payPeriodSet.toString(), payPeriodSet is DataSourceResult.Success)

            // The owner is listed as the project's assigned employee before the punch is logged on
            // it.
            val created = component.projectRepository.get()
                .createProject(CreateProjectRequest(NewProject(name = projectName, assignedEmployees = mutableListOf(owner))))
            assertTrue(created.toString(), created is DataSourceResult.Success)
            // The success data is cast to ProjectResponse; any other type fails the test with a
            // ClassCastException.
            val project = ((created as DataSourceResult.Success).data as ProjectResponse).project
            // One manual punch, from punchedIn to two hours later, for the owner alone. It is the
            // only punch the log is expected to return.
            val added = component.punchRepository.get().addManualPunch(ManuallyAddPunchRequest(ManualPunch(
                projectId = project._id,
                punchDate = PunchDate(punchedIn.toString(), punchedIn.plus(2, ChronoUnit.HOURS).toString()),
                users = listOf(ClockInOutUser(owner)))))
            assertTrue(added.toString(), added is DataSourceResult.Success)
        }

        // The work log tab, as the home screen's bottom bar opens it.
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // The home graph is inflated only to take its work log node out of it.
        val homeGraph = navController.navInflater.inflate(R.xml.home_nav_graph)
        val workLogTab = homeGraph.findNode(R.id.navigation_time_work_logs)!!
        // A destination can belong to only one parent graph, so the node is removed from the home
        // graph before it is added to the current one. Otherwise addDestination throws.
        homeGraph.remove(workLogTab)
        navController.graph.addDestination(workLogTab)
        // Because the node is now in the controller's current graph, navigating by its id works
        // from the current destination.
        navController.navigate(R.id.navigation_time_work_logs)
        SignedInOwner.settle()

        assertEquals(R.id.workLogFragment, navController.currentDestination?.id)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as WorkLogFragment
        // Flattens logs into projects and then into punches, treating null lists as empty.
        val punches = screen.viewModel.workLogs.flatMap { log -> log.projects.orEmpty().flatMap { it.punches.orEmpty() } }
        // Expects exactly one punch and compares only date and hour (yyyy-MM-ddTHH), matching the
        // truncation of punchedIn.
        assertEquals(listOf(punchedIn.toString().substring(0, 13)), punches.map { it.clockedInAt.orEmpty().substring(0, 13) })
        val texts = StartScreen.texts(screen.requireView())
        assertTrue(texts.toString(), texts.contains("Pay period"))
    }

    /** The code the stand-in issued for [phone] (what the owner reads in the text message). */
    private fun codeIssuedFor(phone: String): String {
        // Reads Backend's private model field, then its otps map, by reflection. A renamed field
        // makes getDeclaredField throw NoSuchFieldException.
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val otps = model.javaClass.getDeclaredField("otps").apply { isAccessible = true }.get(model) as Map<*, *>
        // Keys are compared by their digits only, so a key stored with a plus sign or separators
        // still matches this phone.
        val digits = phone.filter { it.isDigit() }
        // single() fails if no code, or more than one code, was issued for the number.
        return otps.entries.single { it.key.toString().filter { c -> c.isDigit() } == digits }.value.toString()
    }
}
