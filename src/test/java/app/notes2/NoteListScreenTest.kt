package app.notes2

import androidx.navigation.Navigation
import com.solrolio.R
import app.profile3.SignedInOwner
import com.solrolio.view.fragment.note.NoteListFragment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrolio.view.customView.swipeRecycler.SwipeLayout
import com.solrolio.view.dialog.confirm.ConfirmDeleteNoteDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule

/**
 * Job 12 (notes): a logged-in owner opens a project's note list and sees the note the backend
 * stand-in holds for that project. The owner, project and note are made through the program's own
 * repositories; the note list is opened from the project's hub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp") // a tall phone: the Projects tab's header rows leave its list room
class NoteListScreenTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun noteListShowsTheProjectsNote() {
        val text = "Order more drywall screws"
        ownerProjectWithNotes(backend, "+16502530012", text)
        val activity = noteListFromTheHub()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)

        assertEquals(R.id.notesListFragment, navController.currentDestination?.id)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as NoteListFragment
        assertEquals(listOf(text), screen.viewModel.allNotes.map { it.note })
        assertEquals(2, screen.viewModel.notes.value?.size) // the day's title and the note
    }

    /** Swiping a note open and tapping its delete button asks first; once confirmed the note is gone. */
    @Test
    fun deletedNoteLeavesTheListAndTheBackend() {
        ownerProjectWithNotes(backend, "+16502530017", "Order more drywall screws", "Call the roofer")
        val activity = noteListFromTheHub()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.swipeRecyclerView)!!

        val row = noteRows(list).single { it.text() == "Call the roofer" }
        row.findViewById<SwipeLayout>(R.id.swipeLayout)!!.openRightMenu()
        SignedInOwner.tap(row.findViewById<View>(R.id.rightContainer)!!)
        assertEquals(R.id.confirmDeleteNoteDialog, navController.currentDestination?.id)
        val dialog = host.childFragmentManager.fragments.filterIsInstance<ConfirmDeleteNoteDialog>().single()
        SignedInOwner.tap(dialog.requireView().findViewById<View>(R.id.yesBtn)!!)

        assertEquals(listOf("Order more drywall screws"), backend.storedNotes().map { it.get("note").asString })
        assertEquals(listOf("Order more drywall screws"), noteRows(list).map { it.text() })
    }
}
