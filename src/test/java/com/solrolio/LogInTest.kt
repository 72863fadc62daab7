package com.solrolio

import app.profile3.SignedInOwner
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.api.AuthApi
import app.di.AppComponent
import app.sync2.RequestOtpCodeCall
import com.solrolio.entity.codeFlowCheck.CodeFlowCheckMeta
import com.solrolio.entity.request.CreateCompanyRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.view.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend

/**
 * Job 2: from the intro screen, "Log in", the phone number, the code the backend stand-in sends,
 * and the signed-in destination (an owner whose company has no subscription yet lands on
 * Congratulations).
 */
@RunWith(RobolectricTestRunner::class)
class LogInTest {

    private lateinit var backend: Backend
    private val phone = "+12015550123"

    @Before
    fun startBackend() {
        backend = Backend.start(0)
        System.setProperty("solrolio.backend.url", backend.baseUrl())
        System.setProperty("solrolio.socket.url", backend.socketUrl())
        System.setProperty("solrolio.rsa.key", backend.rsaPublicKey())
    }

    @After
    fun stopBackend() {
        listOf("solrolio.backend.url", "solrolio.socket.url", "solrolio.rsa.key").forEach(System::clearProperty)
        backend.stop()
    }

    @Test
    fun ownerLogsInWithTheCodeTheBackendSent() {
        registerOwner()
        val activity = StartScreen.launch()

        click(viewWithText(activity, "Log in"))
        assertEquals(R.id.logInFragment, StartScreen.destinationId(activity))

        // The phone page: the US region is preselected, so the national number is enough.
        (waitFor(activity) { find<EditText>(it, R.id.phoneNumberET) }).setText("2015550123")
        click(activity.findViewById<View>(R.id.nextBtnCard)!!)

        // The number is checked and the code sent; the code page shows the number.
        val codeField = waitFor(activity) { find<EditText>(it, R.id.verificationCodeET)?.takeIf { v -> v.isShown } }
        val code = waitFor(activity) { codeIssuedFor(phone) }
        codeField.setText(code)
        click(activity.findViewById<View>(R.id.nextBtnCard)!!)

        waitFor(activity) { StartScreen.destinationId(it).takeIf { id -> id == R.id.congratulationsFragment } }
        val texts = StartScreen.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.any { "Riverside Builders" in it })
        // The stand-in took the code (it is spent) and marked the owner as logged in.
        assertEquals(null, codeIssuedFor(phone))
        assertTrue(userFlag("wasLoggedBefore"))
    }

    @Test
    fun codeRequestsAreLimitedAgainAfterAnHourHasPassed() {
        val component = (RuntimeEnvironment.getApplication() as SolroLioApp).generatedComponent() as AppComponent
        // Three codes were asked for two hours ago: the next request opens a new hour (its count starts at
        // zero), three more are granted, and the one after is refused.
        component.appPreferences.get().setCodeFlowCheckMeta(CodeFlowCheckMeta(System.currentTimeMillis() - 2 * 3_600_000, 3))
        val limiter = component.requestCodeFlowChecker.get()
        assertEquals(listOf(true, true, true, true, false), List(5) { limiter.isActionAllowed() })
    }

    /** The owner signs up through the program's own API client, as the sign-up slides do. */
    private fun registerOwner() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as SolroLioApp).generatedComponent() as AppComponent
        val authRepository = component.authRepository.get()
        authRepository.apiCall(RequestOtpCodeCall(authRepository, RequestOTPCodeRequest(phone, forRegistration = true)))
        val created = component.retrofit.get().create(AuthApi::class.java).createCompany(
            CreateCompanyRequest("Riverside Builders", notificationToken = "", oneTimePassword = codeIssuedFor(phone)!!,
                ownerName = "Olive Owner", phone = phone, timeZoneOffset = "0", email = "olive@riverside.example",
                deviceId = "robolectric", timezone = "UTC", isLasVegasFlow = false, appsflyerId = "")
        )
        assertTrue(created.errorBody()?.string().orEmpty(), created.isSuccessful)
    }

    private fun click(view: View) {
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(SignedInOwner.press(view))
        ShadowLooper.idleMainLooper()
    }

    /** Runs the main looper until [probe] gives a value (network answers come on other threads). */
    private fun <T : Any> waitFor(activity: MainActivity, probe: (MainActivity) -> T?): T = StartScreen.waitFor { probe(activity) }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> find(activity: MainActivity, id: Int): T? = activity.findViewById<View>(id) as T?

    private fun viewWithText(activity: MainActivity, text: String): View {
        fun search(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { search(v.getChildAt(it)) }
            else -> null
        }
        return search(activity.window.decorView)!!
    }

    private fun model(): Any = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)

    /** The code the stand-in issued for [phone] and has not taken yet (what the user reads in the SMS). */
    private fun codeIssuedFor(phone: String): String? {
        val model = model()
        val otps = model.javaClass.getDeclaredField("otps").apply { isAccessible = true }.get(model) as Map<*, *>
        return otps[phone]?.toString()
    }

    private fun userFlag(name: String): Boolean {
        val model = model()
        val users = model.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(model) as Map<*, *>
        return users.values.map { it as com.google.gson.JsonObject }.single { it.get("phone")?.asString == phone }
            .get(name)?.asBoolean == true
    }
}
