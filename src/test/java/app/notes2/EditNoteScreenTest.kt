/*
 * Tests for the edit-note screen. Each test signs up an owner whose project holds one note,
 * through ownerProjectWithNotes, and opens that project's note list with noteListFromTheHub. It
 * then finds the note's row by its title and taps it to reach EditNoteFragment. One test saves
 * changed text, then checks the note the Backend stores and the return to the note list. The other
 * blanks the text, then checks that saving is disabled and nothing changed. Each test signs up
 * with its own phone number.
 */
package app.notes2

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.profile3.SignedInOwner
import com.google.gson.JsonObject
import com.solrolio.R
import com.solrolio.view.fragment.note.EditNoteFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.backend.BackendRule

/**
 * Job 12 (notes): a signed-in owner taps a note in a project's note list, changes its text on the
 * edit-note screen and saves: the backend stand-in holds the new text. The note list is opened from
 * the project's hub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp") // a tall phone: the Projects tab's header rows leave its list room
class EditNoteScreenTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun editedNoteChangesOnTheBackend() {
        val text = "Order more drywall screws"
        val projectId = ownerProjectWithNotes(backend, "+16502530014", text)
        val activity = noteListFromTheHub()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<RecyclerView>(R.id.swipeRecyclerView)!!
        // The row is matched by its shown title, and single fails if no row or more than one row
        // shows it.
        val row = noteRows(list).single { it.findViewById<TextView>(R.id.titleText)!!.text.toString() == text }
        // The tap goes to the row's contentLayout, and the next assertion requires that it lands
        // on the edit-note destination.
        SignedInOwner.tap(row.findViewById<View>(R.id.contentLayout)!!)

        assertEquals(R.id.editNoteFragment, navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as EditNoteFragment
        // The leading and trailing spaces are deliberate: the assertion below expects the stored
        // note without them.
        screen.requireView().findViewById<EditText>(R.id.notesET)!!.setText("  Order more drywall screws and anchors ")
        SignedInOwner.tap(screen.requireView().findViewById<View>(R.id.saveChangesBtn)!!)

        // The note is read from the Backend's own store, so this checks what the save sent rather
        // than what the screen shows.
        assertEquals("Order more drywall screws and anchors", storedNote(projectId).get("note").asString)
        assertEquals(R.id.notesListFragment, navController.currentDestination?.id)
    }

    @Test
    fun aClearedNoteCannotBeSaved() {
        val text = "Order more drywall screws"
        val projectId = ownerProjectWithNotes(backend, "+16502530016", text)
        val activity = noteListFromTheHub()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<RecyclerView>(R.id.swipeRecyclerView)!!
        SignedInOwner.tap(noteRows(list).single { it.text() == text }.findViewById<View>(R.id.contentLayout)!!)
        val screen = host.childFragmentManager.primaryNavigationFragment as EditNoteFragment

        // Only spaces are entered, and the test expects that to count as empty text for the save
        // button.
        screen.requireView().findViewById<EditText>(R.id.notesET)!!.setText("   ")
        // Pending work runs before the button's enabled state is read.
        SignedInOwner.settle()

        assertFalse(screen.requireView().findViewById<View>(R.id.saveChangesBtn)!!.isEnabled)
        // The stored note must still hold the original text, and the screen must not have
        // navigated away.
        assertEquals(text, storedNote(projectId).get("note").asString)
        assertEquals(R.id.editNoteFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
    }

    /** The project's one note as the backend stand-in holds it. */
    private fun storedNote(projectId: String): JsonObject {
        // Reflection reads the Backend's private model field and then its notes map, so renaming
        // either field breaks this helper.
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val notes = model.javaClass.getDeclaredField("notes").apply { isAccessible = true }.get(model) as Map<*, *>
        // single requires exactly one stored note; each test here creates one.
        return notes.values.map { it as JsonObject }.single()
    }
}
