package app.profile3

import android.widget.EditText
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.view.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import stubs.backend.BackendRule
import java.util.concurrent.TimeUnit

/**
 * Job 16: from the personal information screen the owner enters a new phone number, gets a code from
 * the backend stand-in and types it; the stand-in then holds the new number. A wrong code leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberEditTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @After
    fun unpaid() {
        Backend.setPaid(false)
        System.clearProperty("solrolio.rsa.key")
    }

    private val oldPhone = "+16502530041"
    private val newPhone = "+16502530042"

    /** Signs up, opens the phone row of "Personal information", types the new number and asks for a code. */
    private fun requestCodeForNewNumber(): MainActivity {
        // An unpaid company's rows open the upgrade offer (the program's own block).
        Backend.setPaid(true)
        // The new number goes out encrypted with the stand-in's key, as the log-in's does.
        System.setProperty("solrolio.rsa.key", backend.rsaPublicKey())
        SignedInOwner.signUp(backend, oldPhone, "Cedar Roofing", "Pia Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "Personal information")
        SignedInOwner.tapRow(activity, "Phone number")
        assertEquals(R.id.phoneNumberEditFragment, StartScreen.destinationId(activity))

        activity.findViewById<EditText>(R.id.phoneNumberET)!!.setText(newPhone.removePrefix("+1"))
        SignedInOwner.settle()
        // A valid number shows no "data not valid" error.
        assertFalse(activity.findViewById<android.view.View>(R.id.phoneErrorTV)!!.isShown)
        SignedInOwner.tap(activity.findViewById(R.id.nextBtnCard)!!)
        assertEquals(R.id.enterOtpCodeEditPhoneFragment, StartScreen.destinationId(activity))
        return activity
    }

    @Test
    fun theCodeFromTheBackendChangesThePhone() {
        val activity = requestCodeForNewNumber()

        activity.findViewById<EditText>(R.id.verificationCodeET)!!.setText(SignedInOwner.codeIssuedFor(backend, newPhone))
        SignedInOwner.settle()

        assertEquals("Pia Owner", backend.userByPhone(newPhone).get("name").asString)
        assertEquals(newPhone, SignedInOwner.component().appPreferences.get().user?.phone)
        assertEquals(R.id.editProfileScreen, StartScreen.destinationId(activity))
    }

    /** The Resend button shows once the wait is over; pressed, it hides for the next wait, and then shows again. */
    @Test
    fun resendShowsAgainOnceTheWaitIsOver() {
        val activity = requestCodeForNewNumber()
        val resend = activity.findViewById<android.view.View>(R.id.resendCodeBtn)!!
        assertFalse(resend.isShown)

        ShadowLooper.idleMainLooper(32, TimeUnit.SECONDS)
        SignedInOwner.settle()
        assertFalse(activity.findViewById<android.view.View>(R.id.resendTimerTV)!!.isShown)
        SignedInOwner.tap(resend)
        assertFalse(resend.isShown)

        ShadowLooper.idleMainLooper(32, TimeUnit.SECONDS)
        SignedInOwner.settle()
        assertTrue(resend.isShown)
    }

    @Test
    fun aWrongCodeLeavesThePhone() {
        val activity = requestCodeForNewNumber()
        val wrong = if (SignedInOwner.codeIssuedFor(backend, newPhone) == "000000") "111111" else "000000"

        activity.findViewById<EditText>(R.id.verificationCodeET)!!.setText(wrong)
        SignedInOwner.settle()

        assertEquals("Pia Owner", backend.userByPhone(oldPhone).get("name").asString)
        assertNull(runCatching { backend.userByPhone(newPhone) }.getOrNull())
        assertEquals(R.id.enterOtpCodeEditPhoneFragment, StartScreen.destinationId(activity))
    }
}
