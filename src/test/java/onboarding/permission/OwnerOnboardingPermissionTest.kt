package onboarding.permission

import android.Manifest
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import stubs.backend.BackendRule
import java.util.concurrent.TimeUnit

/**
 * Job 3: a new owner in the owner onboarding picks "manual" clock-in, passes the location
 * permission step (OnboardingPermissionFragment), the chosen method is saved on the backend and
 * the owner lands on Home.
 */
@RunWith(RobolectricTestRunner::class)
class OwnerOnboardingPermissionTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend
    private val phone = "+16502530011"

    @Test
    fun manualClockInPassesTheLocationStepAndIsSaved() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val component = (app as SolroLioApp).generatedComponent() as AppComponent
        val prefs = component.appPreferences.get()
        val auth = component.authRepository.get()
        val created = runBlocking {
            auth.apiCall(RequestOtpCodeCall(auth, RequestOTPCodeRequest(phone, forRegistration = true)))
            createCompanyLambda(auth, CreateCompanyRequest("Hillside Roofing", notificationToken = "",
                oneTimePassword = codeIssuedFor(phone), ownerName = "Hana Owner", phone = phone, timeZoneOffset = "+0000",
                email = "hana@hillside.example", deviceId = "robolectric", timezone = "UTC", isLasVegasFlow = false,
                appsflyerId = ""))
        }
        val session = (created as DataSourceResult.Success).data!!
        prefs.setUser(session.user); prefs.setCompany(session.company); prefs.setAccessToken(session.token)
        // Signed in as the sign-up slides leave it.
        prefs.preferences.edit().putBoolean("is.user.logged", true).commit()
        prefs.setLaunchPoint(LaunchPoint.OwnerOnboardingStart())

        val createdUpdatedAt = updatedAt()
        Thread.sleep(5)
        val activity = StartScreen.launch()
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        val inner = Navigation.findNavController(activity, R.id.fragmentContainerView)
        assertEquals(R.id.onboardingClockInTypeFragment, inner.currentDestination?.id)

        // The second option is "manual"; choosing it enables "next".
        val options = activity.findViewById<RecyclerView>(R.id.optionsRV)!!
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(options.findViewHolderForAdapterPosition(1)!!.itemView.performClick())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(activity.findViewById<View>(R.id.nextBtnCard)!!.performClick())
        repeat(5) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals(R.id.onboardingPermissionFragment, inner.currentDestination?.id)

        // Location is granted, so the step offers "continue", which saves the method.
        val confirm = activity.findViewById<View>(R.id.confirmBtn)!!
        assertTrue(confirm.isShown)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(confirm.performClick())
        // The backend saved the method (the owner's "GPS" way) and the onboarding is done.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (prefs.getLaunchPoint() == LaunchPoint.Home) return@repeat
            Thread.sleep(25)
        }
        assertEquals(LaunchPoint.Home, prefs.getLaunchPoint())
        assertEquals("GPS", punchInTypeOnBackend())
        assertTrue(updatedAt() != createdUpdatedAt)
        repeat(40) {
            ShadowLooper.idleMainLooper()
            if (StartScreen.destinationId(activity) == R.id.homeHostFragment) return@repeat
            Thread.sleep(25)
        }
        assertEquals(R.id.homeHostFragment, StartScreen.destinationId(activity))
    }

    private fun model(): Any = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)

    private fun owner(): com.google.gson.JsonObject {
        val m = model()
        val users = m.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(m) as Map<*, *>
        return users.values.map { it as com.google.gson.JsonObject }
            .single { it.get("phone")?.asString?.filter(Char::isDigit) == phone.filter(Char::isDigit) }
    }

    private fun punchInTypeOnBackend(): String? = owner().get("punchInType")?.takeIf { !it.isJsonNull }?.asString

    private fun updatedAt(): String? = owner().get("updatedAt")?.takeIf { !it.isJsonNull }?.toString()

    private fun codeIssuedFor(phone: String): String {
        val m = model()
        val otps = m.javaClass.getDeclaredField("otps").apply { isAccessible = true }.get(m) as Map<*, *>
        val digits = phone.filter { it.isDigit() }
        return otps.entries.single { it.key.toString().filter { c -> c.isDigit() } == digits }.value.toString()
    }
}
