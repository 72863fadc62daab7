package viewmodel

import androidx.navigation.Navigation
import app.di.AppComponent
import app.profile3.SignedInOwner
import app.sync2.RequestOtpCodeCall
import app.sync2.createCompanyLambda
import com.solrolio.R
import com.solrolio.SolroLioApp
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.request.CreateCompanyRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.view.fragment.onboarding.vegas.VegasOnboardingPrivaLiaFragment
import kotlinx.coroutines.runBlocking
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.view.View
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import app.profile3.userByPhone
import com.solrolio.view.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import stubs.backend.BackendRule

/**
 * Job 3 (Vegas flow): an owner who signed up through the las_vegas link and left during its
 * onboarding comes back to the Vegas onboarding container, on its first page (the clock-in way); a
 * new owner goes from the link through the company sign-up and the Vegas onboarding to Home.
 */
@RunWith(RobolectricTestRunner::class)
class VegasOnboardingTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend
    private val phone = "+17025550142"

    @Test
    fun vegasOwnerComesBackToTheVegasOnboarding() {
        val component = (RuntimeEnvironment.getApplication() as SolroLioApp).generatedComponent() as AppComponent
        val prefs = component.appPreferences.get()
        val auth = component.authRepository.get()
        val created = runBlocking {
            auth.apiCall(RequestOtpCodeCall(auth, RequestOTPCodeRequest(phone, forRegistration = true)))
            createCompanyLambda(auth, CreateCompanyRequest("Desert Framing", notificationToken = "",
                oneTimePassword = codeIssuedFor(phone), ownerName = "Vera Owner", phone = phone, timeZoneOffset = "+0000",
                email = "vera@desert.example", deviceId = "robolectric", timezone = "UTC", isLasVegasFlow = true,
                appsflyerId = ""))
        }
        val session = (created as DataSourceResult.Success).data!!
        prefs.setUser(session.user); prefs.setCompany(session.company); prefs.setAccessToken(session.token)
        prefs.setLaunchPoint(LaunchPoint.VegasOnboardingStart(0))

        val activity = StartScreen.launch()
        SignedInOwner.settle()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        assertEquals(R.id.vegasOnboardingContainerFragment, nav.currentDestination?.id)
        val container = activity.supportFragmentManager.primaryNavigationFragment!!
        val pages = container.childFragmentManager.fragments.first().childFragmentManager.fragments
        assertTrue(pages.toString(), pages.any { it is VegasOnboardingPrivaLiaFragment && it.isResumed })
        assertTrue(StartScreen.texts(activity.window.decorView).isNotEmpty())
    }

    /**
     * On a fresh install a new owner taps the Las Vegas link. The company sign-up opens in
     * its Vegas flow; the company is signed up with the code the stand-in sent; on Congratulations
     * the trial starts (the stand-in set paid by this test) and the Vegas onboarding follows, whose
     * pages (automatic clock-in, its permissions, all set) lead Home.
     */
    @Test
    fun aLasVegasLinkSignsTheOwnerUpAndLeadsThroughTheVegasOnboardingHome() {
        val app = RuntimeEnvironment.getApplication()
        // The permissions the automatic clock-in page asks for are all given already.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        Backend.setPaid(true)
        // The stand-in's key, with which the sign-up encrypts the phone number it asks a code for.
        System.setProperty("solrolio.rsa.key", backend.rsaPublicKey())
        val link = Uri.parse("https://solrolio.app.link/a1b2?~feature=las_vegas&~campaign=expo")
        StartScreen.controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        val activity = StartScreen.controller.get()
        SignedInOwner.settle()
        assertEquals(R.id.createCompanyFragment, StartScreen.destinationId(activity))

        type(activity, R.id.ownerNameET, "Vera Owner")
        type(activity, R.id.companyNameET, "Desert Framing")
        SignedInOwner.tap(activity.findViewById(R.id.nextBtnCard)!!)
        type(activity, R.id.emailAddressET, "vera@desert.example")
        type(activity, R.id.phoneNumberET, "7025550142")
        SignedInOwner.tap(activity.findViewById(R.id.nextBtnCard)!!)
        SignedInOwner.waitUntil { runCatching { codeIssuedFor(phone) }.isSuccess }
        type(activity, R.id.verificationCodeET, codeIssuedFor(phone))
        SignedInOwner.tap(activity.findViewById(R.id.nextBtnCard)!!)
        SignedInOwner.waitUntil { StartScreen.destinationId(activity) == R.id.congratulationsFragment }

        SignedInOwner.tap(activity.findViewById(R.id.startBtn)!!)
        SignedInOwner.waitUntil { StartScreen.destinationId(activity) == R.id.vegasOnboardingContainerFragment }
        val pager = activity.findViewById<ViewPager2>(R.id.flowSlideVP)!!
        SignedInOwner.tap(activity.findViewById(R.id.nextBtn)!!)
        SignedInOwner.waitUntil { pager.currentItem == 1 }
        assertEquals("auto", backend.userByPhone(phone).get("punchInType").asString)
        SignedInOwner.tap(activity.findViewById(R.id.nextBtn)!!)
        SignedInOwner.waitUntil { pager.currentItem == 2 }
        SignedInOwner.tap(activity.findViewById(R.id.doneBtn)!!)
        SignedInOwner.waitUntil { StartScreen.destinationId(activity) == R.id.homeHostFragment }
    }

    @After
    fun unpaid() {
        Backend.setPaid(false)
        System.clearProperty("solrolio.rsa.key")
    }

    /** Types [text] into the field [id] on screen. */
    private fun type(activity: MainActivity, id: Int, text: String) {
        SignedInOwner.waitUntil { activity.findViewById<View>(id)?.isShown == true }
        activity.findViewById<EditText>(id)!!.setText(text)
        SignedInOwner.settle()
    }

    private fun codeIssuedFor(phone: String): String {
        val m = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val otps = m.javaClass.getDeclaredField("otps").apply { isAccessible = true }.get(m) as Map<*, *>
        val digits = phone.filter { it.isDigit() }
        return otps.entries.single { it.key.toString().filter { c -> c.isDigit() } == digits }.value.toString()
    }
}
