package onboarding.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.PowerManager
import android.provider.Settings
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.profile3.SignedInOwner
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.preferences.flow.AppPreferences
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.view.dialog.permission.BackgroundLocationPermissionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import stubs.backend.BackendRule
import java.util.concurrent.TimeUnit

/**
 * Job 3: a new owner goes through the owner onboarding's pages: "manual" clock-in passes the
 * location page, the chosen method is saved on the backend, and the owner lands on Home after the
 * company and first-project pages; "automatic" asks for each of its permissions in turn.
 */
@RunWith(RobolectricTestRunner::class)
class OwnerOnboardingPermissionTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend
    private val phone = "+16502530011"

    /**
     * A new owner goes through every page: "manual" clock-in, the location step (the method is
     * saved), company info, company settings (travel time switched on), the first project (its
     * address found by search, its radius dragged), all set, and Home.
     */
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun manualClockInPassesTheLocationStepAndIsSaved() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val prefs = signedUpOwner()
        val createdUpdatedAt = updatedAt()
        Thread.sleep(5)
        val activity = StartScreen.launch()
        SignedInOwner.settle()
        assertEquals(R.id.onboardingContainerFragment, StartScreen.destinationId(activity))
        val pager = activity.findViewById<ViewPager2>(R.id.flowSlideVP)!!
        assertEquals(0, pager.currentItem)

        // The second option is "manual"; "next" leads to the location step.
        pick(activity, 1)
        assertEquals(2, pager.currentItem)
        // Location is granted, so "next" saves the method (the owner's "GPS" way).
        SignedInOwner.tap(shown(activity, R.id.nextBtn))
        assertEquals("GPS", punchInTypeOnBackend())
        assertTrue(updatedAt() != createdUpdatedAt)
        assertEquals(3, pager.currentItem)

        SignedInOwner.tap(shown(activity, R.id.setupCompanyBtn))
        assertEquals(4, pager.currentItem)
        val travelTime = shown(activity, R.id.travelTimeSwitch) as CompoundButton
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        SignedInOwner.press(travelTime)
        SignedInOwner.settle()
        assertTrue(travelTime.isChecked)
        SignedInOwner.tap(shown(activity, R.id.nextBtn))
        assertEquals(5, pager.currentItem)
        val company = stored("companies").single()
        assertEquals(true, company.get("isTravelTimeEnabled").asBoolean)
        assertTrue(company.getAsJsonArray("companyProgressCheckList").map { it.asJsonObject }
            .single { it.get("type").asString == "setup_company" }.get("isCompleted").asBoolean)

        SignedInOwner.tap(shown(activity, R.id.createFirstProjectBtn))
        assertEquals(6, pager.currentItem)
        // The place typed as coordinates, its suggestion tapped; the radius dragged wider.
        shown(activity, R.id.searchQueryET).let { it as EditText }.setText("40.7128, -74.006")
        val suggestions = activity.findViewById<RecyclerView>(R.id.addressSuggestionsRV)!!
        StartScreen.waitFor(400) { suggestions.getChildAt(0) }
        SignedInOwner.tap(suggestions.getChildAt(0))
        drag(shown(activity, R.id.radiusSlider))
        val radius = activity.findViewById<TextView>(R.id.radiusTV)!!.text.toString()
        SignedInOwner.tap(shown(activity, R.id.createProjectBtn))
        val project = stored("projects").single()
        val location = project.getAsJsonObject("location")
        assertEquals(40.7128, location.get("latitude").asDouble, 0.001)
        assertEquals(-74.006, location.get("longitude").asDouble, 0.001)
        assertEquals(radius.removeSuffix(" m").toInt(), location.get("radius").asDouble.toInt())
        assertTrue(radius != "100 m")
        assertEquals(7, pager.currentItem)

        SignedInOwner.tap(shown(activity, R.id.doneBtn))
        awaitHome(activity, prefs)
    }

    /** "Next" on the first page is off before a clock-in way is picked: a finger can't press it, no way is saved. */
    @Test
    fun nextWithoutAClockInWayStaysOnTheFirstPage() {
        val prefs = signedUpOwner()
        val createdUpdatedAt = updatedAt()
        val activity = StartScreen.launch()
        SignedInOwner.settle()
        val next = shown(activity, R.id.nextBtn)
        assertTrue(!next.isEnabled)
        SignedInOwner.settle()
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.flowSlideVP)!!.currentItem)
        assertEquals(LaunchPoint.OwnerOnboardingStart(0), prefs.getLaunchPoint())
        assertEquals(createdUpdatedAt, updatedAt())
    }

    /**
     * Automatic clock-in asks for its permissions in turn, each through the system, from the rows of
     * its page: a denied precise location keeps "next" off; granted, then location all the time
     * (explained in a dialog first), physical activity and the battery optimization screen, the page
     * lets the owner on and the method is saved.
     */
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun automaticClockInAsksForEachPermissionInTurn() {
        // Approximate location is already allowed; the page asks for precise location.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val prefs = signedUpOwner()
        val activity = StartScreen.launch()
        SignedInOwner.settle()
        pick(activity, 0)
        val pager = activity.findViewById<ViewPager2>(R.id.flowSlideVP)!!
        assertEquals(1, pager.currentItem)
        val next = shown(activity, R.id.nextBtn)
        assertTrue(!next.isEnabled)

        tapRow(activity, "Precise location access")
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answer(activity, false)
        assertTrue(!next.isEnabled)

        tapRow(activity, "Precise location access")
        answer(activity, true)
        assertTrue(!next.isEnabled)
        // "Not now" in the dialog that explains location all the time asks nothing and is kept.
        tapRow(activity, "All-time location access")
        SignedInOwner.tap(backgroundLocationDialog(activity).findViewById(R.id.notNowBtn)!!)
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(prefs.sharedPreferences.getBoolean("background.location.permission.was.skipped", false))
        tapRow(activity, "All-time location access")
        SignedInOwner.tap(backgroundLocationDialog(activity).findViewById(R.id.allowBtn)!!)
        assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answer(activity, true)
        tapRow(activity, "Physical activity")
        assertEquals(listOf(Manifest.permission.ACTIVITY_RECOGNITION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answer(activity, true)
        assertTrue(!next.isEnabled)

        while (shadowOf(activity).nextStartedActivity != null) Unit
        tapRow(activity, "Battery optimization")
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).nextStartedActivity.action)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        StartScreen.controller.pause().resume()
        SignedInOwner.settle()
        assertTrue(next.isEnabled)
        SignedInOwner.tap(next)
        assertEquals("auto", punchInTypeOnBackend())
        assertEquals(3, pager.currentItem)
    }

    /** The view of the one dialog open that explains location all the time. */
    private fun backgroundLocationDialog(activity: MainActivity): View =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<BackgroundLocationPermissionDialog>().single().requireView()

    /** The view [id] on screen (asserted visible to the user). */
    private fun shown(activity: MainActivity, id: Int): View =
        activity.findViewById<View>(id)!!.also { assertTrue(it.isShown) }

    /** Drags the slider's thumb from its middle three quarters of the way along, as a finger does. */
    private fun drag(slider: View) {
        val y = slider.height / 2f
        val now = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) = MotionEvent.obtain(now, SystemClock.uptimeMillis(), action, x, y, 0).also {
            slider.dispatchTouchEvent(it); it.recycle(); ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        touch(MotionEvent.ACTION_DOWN, slider.width / 2f)
        touch(MotionEvent.ACTION_MOVE, slider.width * 0.6f)
        touch(MotionEvent.ACTION_MOVE, slider.width * 0.75f)
        touch(MotionEvent.ACTION_UP, slider.width * 0.75f)
        SignedInOwner.settle()
    }

    /** Taps the permission row titled [title] on the page. */
    private fun tapRow(activity: MainActivity, title: String) =
        SignedInOwner.tapRow(page(activity).requireView().findViewById<RecyclerView>(R.id.permissionRV)!!, title)

    /** The onboarding page on screen (the pager's current page). */
    private fun page(activity: MainActivity): Fragment {
        val container = activity.findViewById<FragmentContainerView>(R.id.nav_host_fragment)!!.getFragment<NavHostFragment>()
            .childFragmentManager.primaryNavigationFragment!!
        return container.childFragmentManager.findFragmentByTag("f" + activity.findViewById<ViewPager2>(R.id.flowSlideVP)!!.currentItem)!!
    }

    /** A new owner signed in as the sign-up slides leave it, to start at the owner onboarding. */
    private fun signedUpOwner(): AppPreferences {
        SignedInOwner.signUp(backend, phone, "Hillside Roofing", "Hana Owner")
        return SignedInOwner.component().appPreferences.get().apply { setLaunchPoint(LaunchPoint.OwnerOnboardingStart()) }
    }

    /** Picks the clock-in type at [position] and taps "next". */
    private fun pick(activity: MainActivity, position: Int) {
        val options = activity.findViewById<RecyclerView>(R.id.optionsRV)!!
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        SignedInOwner.tap(options.findViewHolderForAdapterPosition(position)!!.itemView)
        SignedInOwner.tap(shown(activity, R.id.nextBtn))
    }

    /** The system's answer to the last permission request: all of it granted, or all denied. */
    private fun answer(activity: MainActivity, granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val results = IntArray(request.requestedPermissions.size) {
            if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        // Handed back as the system does: the app, covered by the system's dialog, comes back; the
        // activity's pending request ends, then the result goes on.
        StartScreen.controller.pause()
        Activity::class.java.getDeclaredMethod("dispatchRequestPermissionsResult", Int::class.javaPrimitiveType, Intent::class.java)
            .apply { isAccessible = true }
            .invoke(activity, request.requestCode, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        StartScreen.controller.resume()
        SignedInOwner.settle()
    }

    private fun awaitHome(activity: MainActivity, prefs: AppPreferences) {
        StartScreen.waitFor(state = { prefs.getLaunchPoint() }) { Unit.takeIf { prefs.getLaunchPoint() == LaunchPoint.Home } }
        StartScreen.waitFor(state = { StartScreen.destinationId(activity) }) { Unit.takeIf { StartScreen.destinationId(activity) == R.id.homeHostFragment } }
    }

    private fun model(): Any = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)

    private fun owner(): com.google.gson.JsonObject {
        val m = model()
        val users = m.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(m) as Map<*, *>
        return users.values.map { it as com.google.gson.JsonObject }
            .single { it.get("phone")?.asString?.filter(Char::isDigit) == phone.filter(Char::isDigit) }
    }

    private fun stored(name: String): List<com.google.gson.JsonObject> {
        val m = model()
        return (m.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(m) as Map<*, *>).values.map { it as com.google.gson.JsonObject }
    }

    private fun punchInTypeOnBackend(): String? = owner().get("punchInType")?.takeIf { !it.isJsonNull }?.asString

    private fun updatedAt(): String? = owner().get("updatedAt")?.takeIf { !it.isJsonNull }?.toString()

}
