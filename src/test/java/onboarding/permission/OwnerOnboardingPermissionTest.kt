package onboarding.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.PowerManager
import android.provider.Settings
import android.widget.TextView
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.preferences.flow.AppPreferences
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
 * the owner lands on Home; "automatic" asks for each of its permissions in turn.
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
        val prefs = signedUpOwner()
        val createdUpdatedAt = updatedAt()
        Thread.sleep(5)
        val activity = StartScreen.launch()
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        val inner = Navigation.findNavController(activity, R.id.fragmentContainerView)
        assertEquals(R.id.onboardingClockInTypeFragment, inner.currentDestination?.id)

        // The second option is "manual"; choosing it enables "next".
        pick(activity, 1)
        assertEquals(R.id.onboardingPermissionFragment, inner.currentDestination?.id)

        // Location is granted, so the step offers "continue", which saves the method.
        val confirm = activity.findViewById<View>(R.id.confirmBtn)!!
        assertTrue(confirm.isShown)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(confirm.performClick())
        // The backend saved the method (the owner's "GPS" way) and the onboarding is done.
        awaitHome(activity, prefs)
        assertEquals("GPS", punchInTypeOnBackend())
        assertTrue(updatedAt() != createdUpdatedAt)
    }

    /**
     * Automatic clock-in asks for its permissions in turn, each through the system: a denied
     * location keeps its step; granted, it leads on to location all the time, physical activity and
     * the battery optimization screen; once all are given, the method is saved and Home opens.
     */
    @Test
    fun automaticClockInAsksForEachPermissionInTurn() {
        // Approximate location is already allowed; the step asks for precise location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val prefs = signedUpOwner()
        val activity = StartScreen.launch()
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        pick(activity, 0)
        assertEquals("Precise location", permissionName(activity))

        request(activity)
        answer(activity, false)
        assertEquals("Precise location", permissionName(activity))
        assertTrue(step(activity).findViewById<View>(R.id.requestPermissionBtn)!!.isShown)

        request(activity)
        answer(activity, true)
        assertEquals("Allow location all the time", permissionName(activity))
        request(activity)
        assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answer(activity, true)
        assertEquals("Physical activity", permissionName(activity))
        request(activity)
        answer(activity, true)

        assertEquals("Turn off battery optimization", permissionName(activity))
        while (shadowOf(activity).nextStartedActivityForResult != null) Unit
        request(activity)
        val battery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.intent.action)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(activity).receiveResult(battery.intent, Activity.RESULT_OK, null)
        awaitHome(activity, prefs)
        assertEquals("auto", punchInTypeOnBackend())
    }

    /** A new owner signed in as the sign-up slides leave it, to start at the owner onboarding. */
    private fun signedUpOwner(): AppPreferences {
        val app = RuntimeEnvironment.getApplication()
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
        return prefs
    }

    /** Picks the clock-in type at [position] and taps "next". */
    private fun pick(activity: MainActivity, position: Int) {
        val options = activity.findViewById<RecyclerView>(R.id.optionsRV)!!
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(options.findViewHolderForAdapterPosition(position)!!.itemView.performClick())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(activity.findViewById<View>(R.id.nextBtnCard)!!.performClick())
        repeat(5) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    /** The permission step on screen (the one the onboarding's navigation shows now). */
    private fun step(activity: MainActivity): View =
        activity.findViewById<FragmentContainerView>(R.id.fragmentContainerView)!!.getFragment<NavHostFragment>()
            .childFragmentManager.primaryNavigationFragment!!.requireView()

    private fun permissionName(activity: MainActivity) =
        step(activity).findViewById<TextView>(R.id.permissionNameTV)!!.text.toString()

    private fun request(activity: MainActivity) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(step(activity).findViewById<View>(R.id.requestPermissionBtn)!!.performClick())
        repeat(5) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    /** The system's answer to the last permission request: all of it granted, or all denied. */
    private fun answer(activity: MainActivity, granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val results = IntArray(request.requestedPermissions.size) {
            if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        // Handed back as the system does: the activity's pending request ends, then the result goes on.
        Activity::class.java.getDeclaredMethod("dispatchRequestPermissionsResult", Int::class.javaPrimitiveType, Intent::class.java)
            .apply { isAccessible = true }
            .invoke(activity, request.requestCode, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    private fun awaitHome(activity: MainActivity, prefs: AppPreferences) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (prefs.getLaunchPoint() == LaunchPoint.Home) return@repeat
            Thread.sleep(25)
        }
        assertEquals(LaunchPoint.Home, prefs.getLaunchPoint())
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
