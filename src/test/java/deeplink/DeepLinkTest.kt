package deeplink

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.view.activity.main.MainActivity
import io.branch.referral.util.BranchEvent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule
import java.util.concurrent.TimeUnit

/**
 * Job 23: MainActivity started with a Branch link (as Android starts it for a tapped link) hands
 * the link's data through its Branch session to DeepLinkHandler, which opens the link's screen:
 * a company's QR invite opens the employee sign-up with the company, an SMS invite the log-in; a
 * Las Vegas link opens the company sign-up (its Vegas flow) only with its campaign; a subscription
 * link is tracked only with its source. A force-logout link tapped while the signed-in app is open takes it back
 * to Home, its stack cleared (MainActivity's company-data refresh).
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun inviteLinksOpenTheEmployeeSignUpOrTheLogIn() {
        val qr = start("~feature=qrInvite&companyCode=BX42&companyName=Bayside%20Decks")
        assertEquals(R.id.createEmployeeFragment, StartScreen.destinationId(qr))
        val args = current(qr).requireArguments()
        assertEquals("BX42" to "Bayside Decks", args.getString("companyCode") to args.getString("companyName"))

        val sms = start("~feature=smsInvite&companyCode=BX42&companyName=Bayside%20Decks")
        assertEquals(R.id.logInFragment, StartScreen.destinationId(sms))
        assertEquals(true, current(sms).requireArguments().getBoolean("isNewInvitedLabourer"))
    }

    @Test
    fun aLasVegasLinkOpensTheCompanySignUpOnlyWithItsCampaign() {
        assertEquals(R.id.fragmentWrapper, StartScreen.destinationId(start("~feature=las_vegas&~campaign=")))
        assertEquals(R.id.createCompanyFragment, StartScreen.destinationId(start("~feature=las_vegas&~campaign=expo")))
    }

    @Test
    fun aSubscriptionLinkIsTrackedOnlyWithItsSource() {
        val before = BranchEvent.logged().size
        start("~feature=subscription_success")
        assertEquals(before, BranchEvent.logged().size)
        start("~feature=subscription_success&~creation_source=web")
        assertEquals(listOf("SUBSCRIBE"), BranchEvent.logged().drop(before))
    }

    @Test
    fun aForceLogoutLinkTakesTheOpenAppBackHome() {
        SignedInOwner.signUp(backendRule.backend, "+16502530094", "Pier Decks", "Rae Pier")
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "Personal information")
        assertEquals(R.id.editProfileScreen, StartScreen.destinationId(activity))

        // The link tapped while the app is open comes in as a new intent asking Branch for a new session.
        StartScreen.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://solrolio.app.link/a1b2?~feature=force_logout"))
            .putExtra("branch_force_new_session", true))
        SignedInOwner.settle()
        assertEquals(R.id.homeHostFragment, StartScreen.destinationId(activity))
        assertEquals(null, Navigation.findNavController(activity, R.id.nav_host_fragment).previousBackStackEntry?.destination?.id)
    }

    /** Starts MainActivity with a Branch link carrying [query] and lets its session finish. */
    private fun start(query: String): MainActivity {
        val link = Uri.parse("https://solrolio.app.link/a1b2?$query")
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        repeat(5) { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) }
        return activity
    }

    /** The fragment on screen in the activity's navigation host. */
    private fun current(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
}
