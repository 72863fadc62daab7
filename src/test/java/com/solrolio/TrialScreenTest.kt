package com.solrolio

import android.os.Looper
import android.view.View
import androidx.navigation.Navigation
import app.di.AppComponent
import app.profile3.SignedInOwner
import app.sync2.RequestOtpCodeCall
import app.sync2.createCompanyLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.request.CreateCompanyRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import stubs.backend.BackendRule
import java.time.Duration

/**
 * Job 18: a new owner whose company has no subscription opens the start-trial screen and taps the
 * trial button. The stand-in grants no trial to an unpaid account, so nothing changes; once it
 * answers paid (test code only), the trial starts, the company comes back with its subscription
 * and the next launch goes Home.
 */
@RunWith(RobolectricTestRunner::class)
class TrialScreenTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @After
    fun unpaid() {
        Backend.setPaid(false)
    }

    @Test
    fun trialButtonStartsTheTrialOnlyWhenTheBackendGrantsIt() {
        val activity = StartScreen.launch()
        val component = (activity.application as SolroLioApp).generatedComponent() as AppComponent
        val prefs = component.appPreferences.get()
        val auth = component.authRepository.get()

        // A new owner signs up, as the sign-up slides send it, and the session is kept.
        val phone = "+16502530003"
        val created = runBlocking {
            auth.apiCall(RequestOtpCodeCall(auth, RequestOTPCodeRequest(phone, forRegistration = true)))
            createCompanyLambda(auth, CreateCompanyRequest("Hillside Roofing", notificationToken = "",
                oneTimePassword = codeIssuedFor(phone), ownerName = "Hana Owner", phone = phone, timeZoneOffset = "+0000",
                email = "hana@hillside.example", deviceId = "robolectric", timezone = "UTC", isLasVegasFlow = false,
                appsflyerId = ""))
        }
        assertTrue(created.toString(), created is DataSourceResult.Success)
        val session = (created as DataSourceResult.Success).data!!
        prefs.setUser(session.user)
        prefs.setCompany(session.company)
        prefs.setAccessToken(session.token)
        prefs.sharedPreferences.edit().putBoolean("is.user.logged", true).commit()
        prefs.setLaunchPoint(LaunchPoint.StartTrial)
        assertNull(prefs.company?.subscription)

        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        nav.navigate(R.id.startTrialFragment)
        idle(5)
        assertEquals(R.id.startTrialFragment, nav.currentDestination?.id)
        val trialButton = activity.findViewById<View>(R.id.saveButton)!!
        assertTrue(StartScreen.texts(activity.window.decorView).toString(), trialButton.isShown)

        // Unpaid: the stand-in refuses the trial, the company stays without a subscription.
        SignedInOwner.press(trialButton)
        SignedInOwner.settle()
        idle(40)
        assertNull(prefs.company?.subscription)
        assertEquals(LaunchPoint.StartTrial, prefs.getLaunchPoint())

        // Paid: the trial starts, the company is reloaded with its subscription, Home comes next.
        Backend.setPaid(true)
        SignedInOwner.press(trialButton)
        SignedInOwner.waitUntil { prefs.company?.subscription != null }
        assertNotNull(prefs.company?.subscription)
        assertEquals(LaunchPoint.Home, prefs.getLaunchPoint())
    }

    /** Lets the main looper run (its clock moves 100 ms a step) while the calls go out on IO. */
    private fun idle(steps: Int) {
        repeat(steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
        }
    }

    /** The code the stand-in issued for [phone] (what the owner reads in the text message). */
    private fun codeIssuedFor(phone: String): String {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val otps = model.javaClass.getDeclaredField("otps").apply { isAccessible = true }.get(model) as Map<*, *>
        val digits = phone.filter { it.isDigit() }
        return otps.entries.single { it.key.toString().filter { c -> c.isDigit() } == digits }.value.toString()
    }
}
