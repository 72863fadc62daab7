/*
 * Drives the profile tab of a newly signed-up owner through two of its rows and checks where each
 * one leads. Each test signs up through SignedInOwner, opens the profile tab from Home's
 * navigation bar, then taps rows by their title. openRow pairs that tap with a read of the current
 * destination, so the check runs only after tapRow has settled the looper. The Help test follows
 * "Book a demo" to the intent the activity started, and the Language test reads the stored
 * language back from shared preferences.
 */
package app.profile3

import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.view.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/** Job 16: the rows of the profile tab (Home's bar, "Me") each open their own screen; a language chosen there is stored. */
@RunWith(RobolectricTestRunner::class)
class ProfileRowsTest {

    /**
     * Each test gets its own backend from this rule; signUp needs it to read the code the backend
     * issued for the phone.
     */
    @get:Rule
    val backendRule = BackendRule()
    /**
     * A getter rather than a stored value, so each read returns the rule's backend as it is at
     * that moment, not one captured when the test object is built.
     */
    private val backend get() = backendRule.backend

    @Test
    fun helpRowOpensHelpAndBookADemoOpensItsPage() {
        // codeIssuedFor takes the single issued code whose digits match this phone, so a second
        // code for the same phone would make the sign-up fail.
        SignedInOwner.signUp(backend, "+16502530036", "Aspen Tile", "Ada Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)

        assertEquals(R.id.profileHelpFragment, openRow(activity, "Help"))
        val help = StartScreen.texts(activity.window.decorView)
        assertTrue(help.toString(), help.containsAll(listOf("Customer support", "Book a demo")))
        SignedInOwner.tapRow(activity, "Book a demo")
        // Robolectric records the started intent instead of running it; with nothing started, the
        // null data prints as "null" and the comparison fails with that text.
        assertEquals("https://www.vendor.example/demo", org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.data.toString())
    }

    @Test
    fun languageRowOpensLanguagesAndStoresTheChoice() {
        SignedInOwner.signUp(backend, "+16502530037", "Alder Stone", "Abe Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)

        assertEquals(R.id.profileLanguagesFragment, openRow(activity, "Language"))
        val languages = StartScreen.texts(activity.window.decorView)
        assertTrue(languages.toString(), languages.containsAll(listOf("English", "Spanish")))
        SignedInOwner.tapRow(activity, "Spanish")

        // Read straight from shared preferences with a null default, so a choice that was never
        // written shows up as null against the expected locale tag.
        assertEquals("es_US", SignedInOwner.component().appPreferences.get().sharedPreferences.getString("app.language", null))
    }

    /** Taps the row titled [title] and returns the destination it leads to. */
    private fun openRow(activity: MainActivity, title: String): Int? {
        SignedInOwner.tapRow(activity, title)
        // Read after tapRow has settled the looper, so the navigation caused by the tap has
        // already finished.
        return StartScreen.destinationId(activity)
    }
}
