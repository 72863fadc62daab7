package app.profile3

import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.view.fragment.profile.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/** Job 16: the profile tab lists the owner's settings (personal and company info). */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun profileTabListsTheOwnersSettings() {
        val activity = StartScreen.launch()
        SignedInOwner.signUp(backend, "+16502530031", "Maple Framing", "Mona Owner")

        SignedInOwner.open(activity, R.id.profileFragment)

        assertEquals(R.id.profileFragment, StartScreen.destinationId(activity))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as SettingsFragment
        val texts = StartScreen.texts(screen.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Me", "Personal information", "Company info")))
    }
}
