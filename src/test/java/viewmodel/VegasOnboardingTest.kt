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

/**
 * Job 3 (Vegas flow): an owner who signed up through the las_vegas link and left during its
 * onboarding comes back to the Vegas onboarding container, on its first page (the clock-in way).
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

    private fun codeIssuedFor(phone: String): String {
        val m = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val otps = m.javaClass.getDeclaredField("otps").apply { isAccessible = true }.get(m) as Map<*, *>
        val digits = phone.filter { it.isDigit() }
        return otps.entries.single { it.key.toString().filter { c -> c.isDigit() } == digits }.value.toString()
    }
}
