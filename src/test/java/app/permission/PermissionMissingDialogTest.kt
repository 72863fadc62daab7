/*
 * Covers Home's permission-missing dialog for an owner who starts the app again without location
 * permission. Each test signs up through SignedInOwner and sets the launch point to Home, so the
 * next launch lands there. It then finds the dialog by searching the fragment managers
 * recursively. permissionList taps Grant and waits for the delayed move to PermissionListFragment;
 * the last three tests use it to reach the list's rows. Outcomes are checked on screen and in the
 * backend user's stored punchInType, while permissions and the GPS provider are changed through
 * Robolectric shadows.
 */
package app.permission

import android.Manifest
import android.location.LocationManager
import android.provider.Settings
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.profile3.SignedInOwner
import app.profile3.userByPhone
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.view.dialog.permission.AskEnableLocationPermissionDialog
import com.solrolio.view.dialog.permission.BackgroundLocationPermissionDialog
import com.solrolio.view.dialog.permission.PermissionMissingDialog
import com.solrolio.view.fragment.permissions.PermissionListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stubs.backend.BackendRule

/**
 * An owner whose company keeps its clock-in method (GPS) starts the app again without
 * the location permission: Home opens the permission-missing dialog, and the owner goes on
 * without GPS, or grants the permission from the permission list it leads to.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionMissingDialogTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun homeAsksForTheMissingPermissionAndTheOwnerGoesOnWithoutGps() {
        val phone = "+16502530071"
        SignedInOwner.signUp(backend, phone, "Harbor Roofing", "Hana Owner")
        // Must come before the launch, so the activity starts on Home instead of the sign-up
        // route.
        SignedInOwner.component().appPreferences.get().setLaunchPoint(LaunchPoint.Home)

        val activity = StartScreen.launch()
        SignedInOwner.settle()
        // The !! requires that Home opened the dialog on its own once the looper settled.
        val dialog = permissionDialog(activity)!!
        val texts = StartScreen.texts(dialog.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Grant permission",
            "Manual clock-in needs location access while using the app.", "Clock in without GPS")))

        // Going on without GPS must close the dialog and change the user's punchInType on the
        // backend to noGPS.
        SignedInOwner.tap(dialog.binding!!.switchToNoGpsBtn)
        assertNull(permissionDialog(activity))
        assertEquals("noGPS", backend.userByPhone(phone).get("punchInType").asString)
    }

    @Test
    fun grantingLeadsToThePermissionListWhichLetsTheOwnerOnOnceLocationIsAllowed() {
        val phone = "+16502530072"
        SignedInOwner.signUp(backend, phone, "Harbor Roofing", "Hana Owner")
        SignedInOwner.component().appPreferences.get().setLaunchPoint(LaunchPoint.Home)
        // Built with a controller that is kept, unlike StartScreen.launch, so the test can pause
        // and resume the activity later.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        SignedInOwner.settle()

        val screen = permissionList(activity)
        val texts = StartScreen.texts(screen.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Location", "Manual clock-in settings", "Location sharing")))
        assertEquals(2, screen.binding.permissionRV.adapter!!.itemCount) // location sharing, precise location
        // Next stays hidden while location is missing.
        assertFalse(screen.binding.nextBtn.isVisible)

        // The owner allows location in the system's dialog and comes back to the list.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        // The GPS provider is enabled along with the granted permissions; the third test shows
        // that the location sharing row also reacts to the provider being off.
        shadowOf(activity.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Pausing and resuming replays the return from the system dialog, which is when the list
        // is expected to read the permissions again and reveal Next.
        controller.pause().resume()
        SignedInOwner.settle()
        assertTrue(screen.binding.nextBtn.isVisible)
        SignedInOwner.tap(screen.binding.nextBtn)
        assertEquals(R.id.homeHostFragment, StartScreen.destinationId(activity))
        assertNull(permissionDialog(activity))
        // Going on with location allowed must leave punchInType as GPS on the backend.
        assertEquals("GPS", backend.userByPhone(phone).get("punchInType").asString)
    }

    @Test
    fun theMissingLocationSharingRowAsksToTurnLocationOnInTheAppsSettings() {
        SignedInOwner.signUp(backend, "+16502530074", "Harbor Roofing", "Hana Owner")
        SignedInOwner.component().appPreferences.get().setLaunchPoint(LaunchPoint.Home)
        val activity = StartScreen.launch()
        SignedInOwner.settle()
        // The device's location is off.
        shadowOf(activity.application.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // The provider is switched off before Grant is tapped, so the list is built with device
        // location off.
        val screen = permissionList(activity)

        // Its row asks to turn location on.
        SignedInOwner.tapRow(screen.binding.permissionRV, "Location sharing")
        assertEquals(R.id.askEnableLocationPermissionDialog, StartScreen.destinationId(activity))
        // Takes the last child fragment of the nav host as the dialog; the cast fails if another
        // fragment was added after it.
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last() as AskEnableLocationPermissionDialog
        assertTrue(StartScreen.texts(dialog.requireView()).containsAll(listOf("Turn on location",
            "Turn on location so the app can see when you are at a project.")))

        // Drains every intent started so far, so the check after Yes sees only the intent that Yes
        // started.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        SignedInOwner.tap(dialog.binding!!.yesBtn)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
        // Yes opens the app's details settings and leaves navigation on the permission list
        // underneath.
        assertEquals(R.id.permissionListFragment, StartScreen.destinationId(activity))
    }

    @Test
    fun theMissingAllTimeLocationRowAsksForLocationAllTheTime() {
        val phone = "+16502530075"
        SignedInOwner.signUp(backend, phone, "Harbor Roofing", "Hana Owner")
        // Changes the stored clock-in type on the backend before launch, so the permission list
        // includes the all-time location row.
        backend.userByPhone(phone).addProperty("punchInType", "auto")
        SignedInOwner.component().appPreferences.get().setLaunchPoint(LaunchPoint.Home)
        val activity = StartScreen.launch()
        SignedInOwner.settle()
        // Foreground location is granted, so background location is the only one left to request.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        val screen = permissionList(activity)

        // Its row explains why location is needed all the time; Allow asks the system for it.
        SignedInOwner.tapRow(screen.binding.permissionRV, "All-time location access")
        assertEquals(R.id.backgroundLocationPermissionDialog, StartScreen.destinationId(activity))
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last() as BackgroundLocationPermissionDialog
        SignedInOwner.tap(dialog.binding!!.allowBtn)
        assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    /** Home's permission-missing dialog, Grant tapped: the permission list it opens. */
    private fun permissionList(activity: MainActivity): PermissionListFragment {
        SignedInOwner.tap(permissionDialog(activity)!!.binding!!.grantPermissionBtn)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the list opens half a second later
        SignedInOwner.settle()
        assertEquals(R.id.permissionListFragment, StartScreen.destinationId(activity))
        // The primaryNavigationFragment of the nav host's child manager is the fragment of the
        // current destination.
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as PermissionListFragment
    }

    private fun permissionDialog(activity: MainActivity): PermissionMissingDialog? = find(activity.supportFragmentManager)

    /**
     * Searches depth-first through each manager's fragments and their child managers, returning
     * the first PermissionMissingDialog found or null, because the dialog may sit inside a nested
     * manager rather than at the top level.
     */
    private fun find(manager: FragmentManager): PermissionMissingDialog? =
        manager.fragments.firstNotNullOfOrNull { f: Fragment -> f as? PermissionMissingDialog ?: find(f.childFragmentManager) }
}
