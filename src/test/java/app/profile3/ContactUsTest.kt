package app.profile3

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.receiver.Background
import com.solrolio.receiver.FetchAppConfigBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule

/** Job 16: Help -> "Customer support" shows its ways, each card with its word; "Email us" starts an e-mail to the support address the app configs name; "Call us" dials their number; "Chat with us" opens the support page. */
@RunWith(RobolectricTestRunner::class)
class ContactUsTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun emailUsWritesToTheSupportAddress() {
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        tapContactWay(activity, "Email us")

        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        val address = mail.data.toString()
        assertTrue(address, address.startsWith("mailto:" + android.net.Uri.encode("support@stand-in.test")))
        assertTrue(address, address.contains("Juniper Glass"))
    }

    @Test
    fun callUsDialsTheSupportNumber() {
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        tapContactWay(activity, "Call us")

        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+15555550100", dial.data.toString())
    }

    @Test
    fun chatWithUsOpensTheSupportPage() {
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        tapContactWay(activity, "Chat with us")

        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://support.example", page.data.toString())
    }

    @Before
    fun ownerWithConfigs() {
        Background.initWorkManager()
        SignedInOwner.signUp(backendRule.backend, "+16502530038", "Juniper Glass", "Jo Owner")
        // The config fetch alarm's broadcast brings the app configs, as on a device.
        Background.broadcast(Background.intent(FetchAppConfigBroadcastReceiver::class.java, "action.fetch.app.config"))
        Background.runWork { SignedInOwner.component().appPreferences.get().configs != null }
    }

    /** Help -> "Customer support" opens the choice of ways; taps the card that reads [word] (shown, with a height to tap). */
    private fun tapContactWay(activity: com.solrolio.view.activity.main.MainActivity, word: String) {
        SignedInOwner.tapRow(activity, "Help")
        SignedInOwner.tapRow(activity, "Customer support")
        assertEquals(R.id.chooseContactUsWayDialog, StartScreen.destinationId(activity))
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last() as DialogFragment
        val card = listOf(R.id.callUsCard, R.id.chatUsCard, R.id.emailUsCard).map { dialog.requireView().findViewById<android.view.View>(it)!! }
            .single { StartScreen.texts(it) == listOf(word) }
        assertTrue(card.isShown && card.height > 0)
        SignedInOwner.tap(card)
    }
}
