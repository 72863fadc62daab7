/*
 * Runs the employee join flow under Robolectric against a Backend that is started again before
 * each test, with its URLs and RSA key passed to the app through system properties set before any
 * screen opens. The first test registers a company through the app's AuthRepository to get its
 * invite code. It then opens the employee login destination with that code, fills in the name,
 * phone and one-time code, and checks the saved preferences and the inner navigation graph. The
 * second test enters a phone that has no invite and follows the no-invite page. One-time codes and
 * the company code are read from the Backend's private model by reflection.
 */
package app.onboarding.employee

import app.profile3.SignedInOwner
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.di.AppComponent
import app.sync2.RequestOtpCodeCall
import app.sync2.createCompanyLambda
import com.solrolio.R
import com.solrolio.SolroLioApp
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.request.CreateCompanyRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.view.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * Job 2: a worker opens the company's invite (the qrInvite link opens R.id.employeeLoginFragment
 * with the company code), enters a name, a phone number and the code the backend stand-in sent,
 * joins the company and lands on the employee onboarding (how to clock in). The name step shows no
 * error before anything is typed.
 */
@RunWith(RobolectricTestRunner::class)
class EmployeeJoinTest {

    /**
     * Replaced in startBackend before each test and stopped in stopBackend after it, so no
     * companies or codes carry over between tests.
     */
    private lateinit var backend: Backend
    private val ownerPhone = "+16502530021"
    /**
     * The phone field receives only the ten typed digits; otpFor finds this worker's code only if
     * the backend stores a key whose digits equal this value's digits, including the leading 1.
     */
    private val workerPhone = "+12015550177"

    /**
     * The properties must be set before StartScreen.launch, because they are how the app learns
     * the backend URL, the socket URL and the public key.
     */
    @Before
    fun startBackend() {
        backend = Backend.start(0)
        System.setProperty("solrolio.backend.url", backend.baseUrl())
        System.setProperty("solrolio.socket.url", backend.socketUrl())
        System.setProperty("solrolio.rsa.key", backend.rsaPublicKey())
    }

    /**
     * Clears the three properties before stopping the server, so a later test does not pick up the
     * URL of a backend that is gone.
     */
    @After
    fun stopBackend() {
        listOf("solrolio.backend.url", "solrolio.socket.url", "solrolio.rsa.key").forEach(System::clearProperty)
        backend.stop()
    }

    @Test
    fun invitedWorkerJoinsTheCompany() {
        // Runs before any screen opens, because the invite code must already exist on the backend
        // when the login screen uses it.
        val code = companyCode()
        val activity = StartScreen.launch()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        nav.navigate(R.id.employeeLoginFragment, bundleOf("companyCode" to code, "companyName" to "Bayside Decks"))
        // After idling, the current destination is createEmployeeFragment rather than
        // employeeLoginFragment, so the login destination is expected to forward at once.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.createEmployeeFragment, nav.currentDestination?.id)

        // waitFor ends only on a non-null probe result, so takeIf(View::isShown) makes it wait
        // until the field is on screen and not merely inflated.
        val nameField = waitFor(activity) { find<EditText>(it, R.id.nameET)?.takeIf(View::isShown) }
        assertFalse(find<View>(activity, R.id.nameErrorTV)!!.isShown) // no error before anything is typed
        nameField.setText("Walt Worker")
        next(activity)
        waitFor(activity) { find<EditText>(it, R.id.phoneNumberET)?.takeIf(View::isShown) }.setText("2015550177")
        next(activity)
        val codeField = waitFor(activity) { find<EditText>(it, R.id.verificationCodeET)?.takeIf(View::isShown) }
        // The code is polled, because the request goes out after next and otpFor returns null
        // until the backend has recorded a code for this phone.
        codeField.setText(waitFor(activity) { otpFor(workerPhone) })
        next(activity)

        // Any destination other than employeeOnboardingFragment maps to null, so the wait keeps
        // going.
        waitFor(activity) { nav.currentDestination?.id?.takeIf { id -> id == R.id.employeeOnboardingFragment } }
        val prefs = component().appPreferences.get()
        assertEquals("Walt Worker", prefs.getUser()?.name)
        assertEquals(LaunchPoint.EmployeeOnboardingStart(), prefs.getLaunchPoint())
        // The onboarding screen holds its own NavController in fragmentContainerView; its current
        // page must be the clock-in type page.
        val inner = Navigation.findNavController(activity, R.id.fragmentContainerView)
        assertEquals(R.id.onboardingClockInTypeFragment, inner.currentDestination?.id)
    }

    /** "I'm an employee" with a phone the company never invited: the no-invite page; "I got an invite link" opens the employee sign-up. */
    @Test
    fun aPhoneWithNoInviteOffersTheInviteLink() {
        val activity = StartScreen.launch()
        // press must return true here, and the tests treat false as a failed tap.
        assertTrue(SignedInOwner.press(activity.findViewById<View>(R.id.employeeButton)!!))
        waitFor(activity) { find<EditText>(it, R.id.phoneNumberET)?.takeIf(View::isShown) }.setText("2015550188")
        next(activity)
        waitFor(activity) { StartScreen.destinationId(it)?.takeIf { id -> id == R.id.noInviteFragment } }
        // Gathers the texts of each container in order; the exact comparison fails if either
        // container shows more than its one label.
        val choices = listOf(R.id.iGotInviteLinkContainer, R.id.myEmployerAddedMeContainer).map { StartScreen.texts(activity.findViewById(it)!!) }
        assertEquals(listOf(listOf("I got an invite link"), listOf("My employer added me")), choices)
        // Lets two seconds of queued main-looper work run before the press.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(SignedInOwner.press(activity.findViewById<View>(R.id.iGotInviteLinkContainer)!!))
        waitFor(activity) { StartScreen.destinationId(it)?.takeIf { id -> id == R.id.createEmployeeFragment } }
    }

    /**
     * Casts the Robolectric application to the app's class and its generated component; with any
     * other application class this throws ClassCastException.
     */
    private fun component() = (RuntimeEnvironment.getApplication() as SolroLioApp).generatedComponent() as AppComponent

    /** The owner registers the company; the invite carries its code. */
    private fun companyCode(): String {
        // Requests a registration code for the owner and then creates the company with the code
        // the backend recorded; runBlocking runs both calls in order, so otpFor already finds the
        // code.
        val auth = component().authRepository.get()
        val created = runBlocking {
            auth.apiCall(RequestOtpCodeCall(auth, RequestOTPCodeRequest(ownerPhone, forRegistration = true)))
            createCompanyLambda(auth, CreateCompanyRequest("Bayside Decks", notificationToken = "",
                oneTimePassword = otpFor(ownerPhone)!!, ownerName = "Bea Owner", phone = ownerPhone, timeZoneOffset = "+0000",
                email = "bea@bayside.example", deviceId = "robolectric", timezone = "UTC", isLasVegasFlow = false,
                appsflyerId = ""))
        }
        // created.toString() is the failure message, so a failed DataSourceResult shows its
        // contents.
        assertTrue(created.toString(), created is DataSourceResult.Success)
        val m = model()
        // single() below fails on zero or several companies; a fresh Backend per test leaves only
        // the one just created.
        val companies = m.javaClass.getDeclaredField("companies").apply { isAccessible = true }.get(m) as Map<*, *>
        // The code is stored under the JSON key $code; the backslash keeps Kotlin from reading it
        // as a string template.
        return (companies.values.single() as com.google.gson.JsonObject).get("\$code").asString
    }

    /**
     * Idles up to two seconds so pending input handling runs, waits for nextBtnCard to become
     * enabled, presses it, and idles again so the resulting navigation is applied before the
     * caller looks for the next field.
     */
    private fun next(activity: MainActivity) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        waitFor(activity) { it.findViewById<View>(R.id.nextBtnCard)?.takeIf(View::isEnabled) }
        assertTrue(SignedInOwner.press(activity.findViewById<View>(R.id.nextBtnCard)!!))
        ShadowLooper.idleMainLooper()
    }

    private fun <T : Any> waitFor(activity: MainActivity, probe: (MainActivity) -> T?): T = StartScreen.waitFor { probe(activity) }

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException where the caller uses the
     * view; an id that is not in the layout gives null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> find(activity: MainActivity, id: Int): T? = activity.findViewById<View>(id) as T?

    private fun model(): Any = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)

    /**
     * Compares keys by their digits only, so "+16502530021" and "16502530021" match. Returns the
     * first match, or null while no code has been issued, which lets waitFor keep polling.
     */
    private fun otpFor(phone: String): String? {
        val m = model()
        val otps = m.javaClass.getDeclaredField("otps").apply { isAccessible = true }.get(m) as Map<*, *>
        val digits = phone.filter { it.isDigit() }
        return otps.entries.firstOrNull { it.key.toString().filter { c -> c.isDigit() } == digits }?.value?.toString()
    }
}
