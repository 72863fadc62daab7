package com.solrolio

import android.view.View
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import app.preferences.flow.AppPreferences
import app.profile3.SignedInOwner
import com.solrolio.entity.launch.LaunchPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import com.solrolio.view.activity.main.MainActivity
import stubs.backend.BackendRule

/**
 * Job 3: an owner who has just registered the company (through the program's AuthRepository, as
 * the sign-up slides send it) and left the app during the onboarding comes back to it: MainActivity
 * reads the stored launch point and opens the owner onboarding on its first step, the choice of
 * how the crew clocks in.
 */
@RunWith(RobolectricTestRunner::class)
class OwnerSignUpTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun newOwnerComesBackToTheOwnerOnboarding() {
        val prefs = signedUpOwner("+16502530004", LaunchPoint.OwnerOnboardingStart())

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        SignedInOwner.settle()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        assertEquals(R.id.onboardingContainerFragment, nav.currentDestination?.id)
        // The onboarding's pager opens on its first page, the choice of how the crew clocks in.
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.flowSlideVP)!!.currentItem)
        assertTrue(activity.findViewById<View>(R.id.optionsRV)!!.isShown)
        // Until the owner finishes, a restart comes back here.
        assertEquals(LaunchPoint.OwnerOnboardingStart(), prefs.getLaunchPoint())
        val texts = StartScreen.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.isNotEmpty())
    }

    /** An owner who left the onboarding on the company info page comes back to that page. */
    @Test
    fun restartResumesOnTheSavedPage() {
        val prefs = signedUpOwner("+16502530006", LaunchPoint.OwnerOnboardingStart(3))

        val activity = StartScreen.launch()
        SignedInOwner.settle()
        assertEquals(R.id.onboardingContainerFragment, StartScreen.destinationId(activity))
        // The company info page is on screen, not the first page (the clock-in way).
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.flowSlideVP)!!.currentItem)
        assertTrue(activity.findViewById<View>(R.id.setupCompanyBtn)!!.isShown)
        assertTrue(activity.findViewById<View>(R.id.optionsRV)?.isShown != true)
        assertEquals(LaunchPoint.OwnerOnboardingStart(3), prefs.getLaunchPoint())
    }

    /** A new owner signed up through the program's repositories, stored at [launchPoint]. */
    private fun signedUpOwner(phone: String, launchPoint: LaunchPoint): AppPreferences {
        SignedInOwner.signUp(backend, phone, "Lakeside Framing", "Lena Owner")
        return SignedInOwner.component().appPreferences.get().apply { setLaunchPoint(launchPoint) }
    }
}
