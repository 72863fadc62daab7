package app.signup

import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule
import java.util.concurrent.TimeUnit

/**
 * Job 2/3: the sign-up choice. From the start screen the user opens the sign-up choice, picks
 * "create a company" and goes on to the company sign-up slides, whose owner name step shows no error yet.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpOptionTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun createCompanyChoiceOpensTheCompanySignUp() {
        val activity = StartScreen.launch()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        nav.navigate(R.id.signUpOptionFragment)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.signUpOptionFragment, nav.currentDestination?.id)

        val next = activity.findViewById<View>(R.id.nextBtn)!!
        assertFalse(next.isEnabled) // nothing chosen yet
        val options = activity.findViewById<RecyclerView>(R.id.optionsRv)!!
        options.measure(0, 0); options.layout(0, 0, 1080, 1920)
        val texts = StartScreen.texts(options)
        assertTrue(texts.toString(), texts.any { it == activity.getString(R.string.add_company) })

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(SignedInOwner.press(options.findViewHolderForAdapterPosition(0)!!.itemView))
        ShadowLooper.idleMainLooper()
        assertTrue(next.isEnabled)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(SignedInOwner.press(next))
        SignedInOwner.settle()
        assertEquals(R.id.createCompanyFragment, nav.currentDestination?.id)
        // The owner name step opens with no error shown.
        SignedInOwner.waitUntil { activity.findViewById<View>(R.id.companyNameET)?.isShown == true }
        assertFalse(activity.findViewById<View>(R.id.companyNameErrorTV)!!.isShown)
        assertFalse(activity.findViewById<View>(R.id.ownerNameErrorTV)!!.isShown)
    }
}
