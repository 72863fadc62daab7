package app.notes2

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.view.fragment.note.EnterNoteFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendRule

/**
 * Job 12 (notes): a signed-in owner opens a project's note list, taps the add button, types a note
 * on the enter-note screen and adds it: the backend stand-in holds the note for the project, and
 * the list shows it on return. The note list is opened from the project's hub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp") // a tall phone: the Projects tab's header rows leave its list room
class EnterNoteScreenTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun newNoteIsSavedForTheProjectAndListed() {
        val projectId = ownerProjectWithNotes(backend, "+16502530015")
        val activity = noteListFromTheHub()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!

        SignedInOwner.tap(host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.plusBTN)!!)
        assertEquals(R.id.enterNoteFragment, navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as EnterNoteFragment
        assertEquals("Owen Owner", screen.requireView().findViewById<TextView>(R.id.userNameTV)!!.text.toString())
        screen.requireView().findViewById<EditText>(R.id.notesET)!!.setText("Order more drywall screws")
        SignedInOwner.tap(screen.requireView().findViewById<View>(R.id.addBtn)!!)

        val stored = backend.storedNotes()
        assertEquals(1, stored.size)
        assertEquals("Order more drywall screws", stored.single().get("note").asString)
        assertEquals(projectId, stored.single().get("project").asString)
        assertEquals(R.id.notesListFragment, navController.currentDestination?.id)
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<RecyclerView>(R.id.swipeRecyclerView)!!
        assertEquals(listOf("Order more drywall screws"), noteRows(list).map { it.text() })
    }
}
