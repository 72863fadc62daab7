package app.clockin5

import android.Manifest
import android.location.LocationManager
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.AppComponent
import app.profile3.SignedInOwner
import app.sync2.RequestOtpCodeCall
import app.sync2.createCompanyLambda
import com.solrolio.R
import com.solrolio.SolroLioApp
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.google.gson.JsonObject
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateCompanyRequest
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.enums.PunchInType
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.view.fragment.clockIn.ClockInMainFragment
import kotlinx.coroutines.runBlocking
import android.view.View
import java.time.Duration
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import stubs.backend.BackendRule

/**
 * Job 4: a logged-in owner starts the app (stored launch point Home), sees the clock screen with
 * the company's project, taps "Clock in", and the backend stand-in holds the owner's active punch
 * on that project.
 */
@RunWith(RobolectricTestRunner::class)
class ClockInScreenTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun ownerClocksInFromTheClockScreen() {
        val (ownerId, projectId) = signUpOwnerWithProject("+16502530044", gps = false)

        val activity = StartScreen.launch()
        val screen = waitFor { clockScreen(activity.supportFragmentManager)?.takeIf { it.viewModel.getSelectedProject() != null } }
        assertEquals(projectId, screen.viewModel.getSelectedProject()?._id)
        assertTrue(screen.binding.clockInButton.isEnabled)
        // No trial (the unpaid company has no subscription): the tracker shows no days-left badge.
        SignedInOwner.settle()
        assertFalse(screen.binding.workDayTracker.findViewById<View>(R.id.dayLeftCounter)!!.isShown)

        // The tap sends the punch from the network thread; the main looper is not run again here
        // (OnClockScreenTest follows the punch to the on-clock screen).
        assertTrue(SignedInOwner.press(screen.binding.clockInButton))
        val punch = waitFor(idle = false) {
            runBlocking { component.punchRepository.get().apiService.getActivePunch(ownerId).body()?.punch }
        }
        assertEquals(projectId, punch.projectId ?: punch.project?._id)
    }

    /**
     * On a phone-sized screen the clock screen lists the project as a card (its layout is inflated
     * by number); tapping the card opens the project's details.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun ownerOpensTheProjectCardOnThePhoneSizedClockScreen() {
        signUpOwnerWithProject("+16502530046", gps = false)

        val activity = StartScreen.launch()
        val screen = waitFor { clockScreen(activity.supportFragmentManager)?.takeIf { it.viewModel.getSelectedProject() != null } }
        SignedInOwner.settle()
        val card = screen.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        assertTrue(StartScreen.texts(card).contains("Pier 9 Deck"))

        SignedInOwner.tap(card.getChildAt(0))
        val details = screen.binding.projectView
        assertTrue(details.isShown)
    }

    /**
     * A company clocks in by GPS as it is created. With location permission granted and the device
     * at the project's site, "Clock in" sends the punch with the device's position, inside the site.
     */
    @Test
    fun ownerOfAGpsCompanyClocksInAtTheProjectSite() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val device = android.location.Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 47.6097; longitude = -122.3331; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(device)
        val (ownerId, projectId) = signUpOwnerWithProject("+16502530045", gps = true,
            site = Location(latitude = 47.6098, longitude = -122.3330, radius = 150f))

        val activity = StartScreen.launch()
        val screen = waitFor { clockScreen(activity.supportFragmentManager)?.takeIf { it.viewModel.getSelectedProject() != null } }
        assertEquals(projectId, screen.viewModel.getSelectedProject()?._id)
        assertTrue(screen.binding.clockInButton.isShown)

        // The position and its address come back on the main thread before the punch is sent.
        assertTrue(SignedInOwner.press(screen.binding.clockInButton))
        val punch = waitFor {
            runBlocking { component.punchRepository.get().apiService.getActivePunch(ownerId).body()?.punch }
        }
        assertEquals(projectId, punch.projectId ?: punch.project?._id)
        val stored = storedPunches().single().getAsJsonObject("clockedInLocation")
        assertEquals(device.latitude, stored.get("latitude").asDouble, 1e-6)
        assertEquals(device.longitude, stored.get("longitude").asDouble, 1e-6)
        assertEquals(false, stored.get("isOutside").asBoolean)
    }

    /**
     * An owner starts the trial on the Congratulations screen (the stand-in set paid by
     * this test); back at Home, the clock screen shows the whole days left until the stand-in's trial
     * end, and tapping that badge opens the manage account screen.
     */
    @Test
    fun anOwnerInATrialSeesTheDaysLeftAndTheBadgeOpensManageAccount() {
        SignedInOwner.signUp(backend, "+16502530047", "Alder Sheds", "Ada Owner")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val prefs = component.appPreferences.get()
        Backend.setPaid(true)
        prefs.setLaunchPoint(LaunchPoint.StartTrial)
        val congratulations = StartScreen.launch()
        SignedInOwner.settle()
        assertEquals(R.id.congratulationsFragment, StartScreen.destinationId(congratulations))
        SignedInOwner.tap(congratulations.findViewById<View>(R.id.startBtn)!!)
        SignedInOwner.waitUntil { prefs.company?.subscription != null }
        val trialEnd = Instant.parse(prefs.company!!.subscription!!.trialEnd!!)

        // The owner comes back to the app at Home.
        StartScreen.controller.pause().stop().destroy()
        prefs.setLaunchPoint(LaunchPoint.Home)
        val activity = StartScreen.launch()
        val screen = waitFor { clockScreen(activity.supportFragmentManager) }
        SignedInOwner.settle()
        val badge = screen.binding.workDayTracker.findViewById<View>(R.id.dayLeftCounter)!!
        assertTrue(badge.isShown)
        val daysLeft = Duration.between(Instant.now(), trialEnd).toDays()
        assertEquals(listOf("$daysLeft days left"), StartScreen.texts(badge))

        SignedInOwner.tap(badge)
        assertEquals(R.id.manageAccountFragment, SignedInOwner.tabs(activity).navController.currentDestination?.id)
    }

    /**
     * An employee on a project open only to its assigned employees, who is not one of
     * them, finds "Clock in" disabled and saying so.
     */
    @Test
    fun anEmployeeNotAssignedToARestrictedProjectCannotClockIn() {
        SignedInOwner.signUp(backend, "+16502530048", "Elm Fences", "Eli Owner")
        val created = runBlocking { component.projectRepository.get().createProject(CreateProjectRequest(
            NewProject(name = "Vault Job", isOnlyAssignedEmployeesClockIn = true))) }
        assertTrue(created.toString(), created is DataSourceResult.Success)
        SignedInOwner.signInEmployee(backend, "+16502530049", "Ivy Hand")
        component.appPreferences.get().setLaunchPoint(LaunchPoint.Home)

        val activity = StartScreen.launch()
        val screen = waitFor { clockScreen(activity.supportFragmentManager)?.takeIf { it.viewModel.getSelectedProject() != null } }
        SignedInOwner.settle()
        assertFalse(screen.binding.clockInButton.isEnabled)
        assertEquals(listOf("You are not assigned to this project."), StartScreen.texts(screen.binding.clockInButton))
    }

    @After
    fun unpaid() = Backend.setPaid(false)

    private val component get() = (RuntimeEnvironment.getApplication() as SolroLioApp).generatedComponent() as AppComponent

    /**
     * Signs an owner up through the program's repositories, stores the session as the sign-up
     * screens do, sets the launch point Home and creates a project assigned to the owner. Unless
     * [gps], the company is first switched to clocking in without GPS.
     */
    private fun signUpOwnerWithProject(phone: String, gps: Boolean, site: Location? = null): Pair<String, String> = runBlocking {
        val prefs = component.appPreferences.get()
        val auth = component.authRepository.get()
        auth.apiCall(RequestOtpCodeCall(auth, RequestOTPCodeRequest(phone, forRegistration = true)))
        val signedUp = createCompanyLambda(auth,
            CreateCompanyRequest("Dockside Builders", notificationToken = "", oneTimePassword = codeIssuedFor(phone),
                ownerName = "Dana Owner", phone = phone, timeZoneOffset = "+0000", email = "dana@dockside.example",
                deviceId = "robolectric", timezone = "UTC", isLasVegasFlow = false, appsflyerId = ""))
        assertTrue(signedUp.toString(), signedUp is DataSourceResult.Success)
        val session = (signedUp as DataSourceResult.Success).data!!
        prefs.setUser(if (gps) session.user else session.user.copy(punchInType = PunchInType.NO_GPS))
        prefs.setCompany(session.company)
        prefs.setAccessToken(session.token)
        prefs.sharedPreferences.edit().putBoolean("is.user.logged", true).commit()
        if (!gps) {
            // The company clocks in without GPS (the owner's clock-in method setting).
            val noGps = component.companyRepository.get().updateCompany(UpdateCompanyRequest(clockInMethod = PunchInType.NO_GPS))
            assertTrue(noGps.toString(), noGps is DataSourceResult.Success)
        }
        prefs.setLaunchPoint(LaunchPoint.Home)
        val created = component.projectRepository.get().createProject(CreateProjectRequest(
            NewProject(name = "Pier 9 Deck", location = site, assignedEmployees = mutableListOf(session.user.id))))
        assertTrue(created.toString(), created is DataSourceResult.Success)
        session.user.id to ((created as DataSourceResult.Success).data as ProjectResponse).project._id
    }

    /** The punches the stand-in holds. */
    private fun storedPunches(): List<JsonObject> {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val punches = model.javaClass.getDeclaredField("punches").apply { isAccessible = true }.get(model) as Map<*, *>
        return punches.values.map { it as JsonObject }
    }

    private fun clockScreen(manager: FragmentManager): ClockInMainFragment? =
        manager.fragments.firstNotNullOfOrNull { f: Fragment -> f as? ClockInMainFragment ?: clockScreen(f.childFragmentManager) }

    /** Waits (running the main looper when [idle]) until [probe] gives a value. */
    private fun <T : Any> waitFor(idle: Boolean = true, probe: () -> T?): T = StartScreen.waitFor(idle = idle, probe = probe)

    /** The code the stand-in issued for [phone] (what the owner reads in the text message). */
    private fun codeIssuedFor(phone: String): String {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val otps = model.javaClass.getDeclaredField("otps").apply { isAccessible = true }.get(model) as Map<*, *>
        val digits = phone.filter { it.isDigit() }
        return otps.entries.single { it.key.toString().filter { c -> c.isDigit() } == digits }.value.toString()
    }
}
