package app.trial

import com.solrolio.view.activity.main.MainActivity
import android.Manifest
import app.profile3.SignedInOwner
import app.profile3.userByPhone
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.view.fragment.newTrail.NewTrailFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import stubs.backend.BackendRule

/**
 * An owner marked for retargeting whose subscription has lapsed starts the app: Home
 * sends the owner to the new-trial screen, and the unpaid stand-in refuses the new trial, so the
 * owner stays there; once test code sets the stand-in paid, accepting restarts the trial and Home opens.
 */
@RunWith(RobolectricTestRunner::class)
class NewTrailScreenTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @After
    fun noLapse() {
        Backend.setLapsed(null)
        Backend.setPaid(false)
    }

    @Test
    fun aRetargetedOwnerWithALapsedSubscriptionIsOfferedANewTrialThatTheUnpaidStandInRefuses() {
        val (activity, screen) = newTrailForALapsedRetargetedOwner("+16502530073", "Birch Decks", "Bea Owner")
        val texts = StartScreen.texts(screen.requireView())
        assertTrue(texts.toString(), texts.contains("Welcome to SolroLio, Bea Owner!"))

        SignedInOwner.tap(screen.binding.startNewTrailBtn)
        assertEquals(R.id.newTrailFragment, StartScreen.destinationId(activity))
    }

    @Test
    fun paidTheOwnerAcceptsTheNewTrialAndGoesOnToHome() {
        val phone = "+16502530074"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val (activity, screen) = newTrailForALapsedRetargetedOwner(phone, "Cedar Fences", "Cal Owner")

        Backend.setPaid(true)
        SignedInOwner.tap(screen.binding.startNewTrailBtn)
        // The screen waits 2 s before it reloads the profile: the main looper's clock has to run.
        SignedInOwner.waitUntil { StartScreen.destinationId(activity) == R.id.homeHostFragment }
        assertEquals(false, backend.userByPhone(phone).get("\$hasUnlimitedTrial")?.asBoolean)
    }

    /** A new owner marked for retargeting whose subscription lapsed, started at Home: the new-trial screen. */
    private fun newTrailForALapsedRetargetedOwner(phone: String, company: String, owner: String): Pair<MainActivity, NewTrailFragment> {
        val session = SignedInOwner.signUp(backend, phone, company, owner)
        val component = SignedInOwner.component()
        runBlocking { component.userRepository.get().updateUser(UpdateUserRequest(userId = session.user.id, isForRetargeting = true)) }
        Backend.setLapsed("canceled")
        component.appPreferences.get().setLaunchPoint(LaunchPoint.Home)

        val activity = StartScreen.launch()
        SignedInOwner.settle()
        assertEquals(R.id.newTrailFragment, StartScreen.destinationId(activity))
        return activity to activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as NewTrailFragment
    }
}
