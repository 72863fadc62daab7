package app.signup

import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.profile3.SignedInOwner
import com.google.android.material.textfield.TextInputLayout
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
 * "create a company" and goes on to the company sign-up slides, whose owner name step shows no error yet,
 * labels its fields and, on Next with them empty, says in words what is missing.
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
        // Each name field shows what it is for; Next with both empty says what is wrong, in words.
        assertEquals(activity.getString(R.string.company_name), activity.findViewById<TextInputLayout>(R.id.companyNameIL)!!.hint)
        assertEquals(activity.getString(R.string.profile_your_name), activity.findViewById<TextInputLayout>(R.id.ownerNameIL)!!.hint)
        SignedInOwner.tap(activity.findViewById(R.id.nextBtnCard)!!)
        val error = activity.findViewById<TextView>(R.id.companyNameErrorTV)!!
        assertTrue(error.isShown)
        assertEquals(activity.getString(R.string.enter_company_name), error.text.toString())
        assertTrue(activity.findViewById<TextInputLayout>(R.id.companyNameIL)!!.isErrorEnabled)
        val drawn = drawnTexts(activity.window.decorView)
        assertTrue(drawn.toString(), drawn.none { it == "Random text" || it.endsWith(" error") })
    }

    /** The texts drawn on screen (shown, in a size above zero). */
    private fun drawnTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.textSize > 0 }
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { drawnTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
