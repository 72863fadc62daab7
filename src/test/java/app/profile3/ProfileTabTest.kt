/*
 * Checks what the profile tab shows a newly signed-up owner. The tab's navigation host must be on
 * the profile destination, its primary fragment must be a SettingsFragment showing the top rows,
 * and the list's last rows must carry the closing section.
 */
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
        SignedInOwner.signUp(backend, "+16502530031", "Maple Framing", "Mona Owner")

        val activity = SignedInOwner.openTab(R.id.profileFragment)

        val tabs = SignedInOwner.tabs(activity)
        assertEquals(R.id.profileFragment, tabs.navController.currentDestination?.id)
        // The cast throws ClassCastException if the tab's primary fragment is some other screen.
        val screen = tabs.childFragmentManager.primaryNavigationFragment as SettingsFragment
        val texts = StartScreen.texts(screen.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Me", "Personal information", "Company info")))
        // At the list's end, the section of Help is headed "Others".
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        // Only rows near the visible area are bound, so the list is scrolled to its last item and
        // settled before the texts at its end are read.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        SignedInOwner.settle()
        val end = StartScreen.texts(list)
        assertTrue(end.toString(), end.containsAll(listOf("Others", "Help")))
    }
}
