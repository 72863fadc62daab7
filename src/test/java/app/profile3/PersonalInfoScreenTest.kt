package app.profile3

import androidx.recyclerview.widget.RecyclerView
import com.solrolio.R
import com.solrolio.StartScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/** Job 16: "Personal information" on the profile tab opens the screen with the owner's name and phone. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoScreenTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun personalInfoShowsTheOwnersNameAndPhone() {
        SignedInOwner.signUp(backend, "+16502530035", "Cedar Roofing", "Cleo Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { StartScreen.texts(it).contains("Personal information") }
        // The tab asks the activity's dashboard view model to navigate; the home host carries that out.
        SignedInOwner.tap(row)

        assertEquals(R.id.editProfileScreen, StartScreen.destinationId(activity))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
        val texts = StartScreen.texts(screen.requireView())
        assertTrue(texts.toString(), texts.contains("Cleo Owner"))
        assertTrue(texts.toString(), texts.any { it.filter(Char::isDigit).endsWith("6502530035") })
    }
}
