/*
 * Drives a signed-up owner's app from launch to Home under Robolectric, then checks the bottom
 * bar's placement against Home's own view and that each of its four items moves the inner tab nav
 * controller to the matching screen. The launch point has to be stored in preferences before
 * StartScreen.launch, so the app opens on the Home host rather than another start screen. Location
 * permission is granted first, before Home asks for it.
 */
package app.home

import android.Manifest
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.view.fragment.homeHost.HomeHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule

/** Job 1: Home's navigation bar stands at the bottom of the screen and its tabs (projects, work logs, notifications, me) switch the screen shown. */
@RunWith(RobolectricTestRunner::class)
class HomeNavigationBarTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun bottomBarTabsOpenTheirScreens() {
        // Location is granted, as the owner's manual clock-in asks on Home.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Signs up against the rule's backend; the component and preferences used on the next line
        // belong to this signed-in owner.
        SignedInOwner.signUp(backendRule.backend, "+16502530101", "Birch Carpentry", "Bea Owner")
        // Must come before launch: the start screen reads this stored launch point, and the
        // assertion below checks that it landed on the Home host.
        SignedInOwner.component().appPreferences.get().setLaunchPoint(LaunchPoint.Home)
        val activity = StartScreen.launch()
        SignedInOwner.settle()
        assertEquals(R.id.homeHostFragment, StartScreen.destinationId(activity))

        // Home is the primary navigation fragment of the activity's outer nav host. The tabs have
        // their own NavHostFragment among Home's child fragments, so tab changes show on
        // tabs.navController, not on the activity's destination.
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as HomeHostFragment
        val bar = home.requireView().findViewById<View>(R.id.navigationBar)!!
        val tabs = home.childFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        // The bar spans the width at the bottom, below the tab's screen.
        assertEquals(home.requireView().height, bar.bottom)
        assertEquals(home.requireView().width, bar.width)
        assertTrue(tabs.requireView().bottom <= bar.top)
        assertEquals(R.id.dashboardFragment, tabs.navController.currentDestination?.id)

        // The work-log and dashboard items lead to differently named fragments. The notifications
        // and profile items share their ids with their destinations. The last tap returns to the
        // start tab.
        SignedInOwner.tap(bar.findViewById<View>(R.id.navigation_time_work_logs)!!)
        assertEquals(R.id.workLogFragment, tabs.navController.currentDestination?.id)
        SignedInOwner.tap(bar.findViewById<View>(R.id.navigation_notifications)!!)
        assertEquals(R.id.navigation_notifications, tabs.navController.currentDestination?.id)
        SignedInOwner.tap(bar.findViewById<View>(R.id.profileFragment)!!)
        assertEquals(R.id.profileFragment, tabs.navController.currentDestination?.id)
        SignedInOwner.tap(bar.findViewById<View>(R.id.navigation_dashboard)!!)
        assertEquals(R.id.dashboardFragment, tabs.navController.currentDestination?.id)
    }
}
