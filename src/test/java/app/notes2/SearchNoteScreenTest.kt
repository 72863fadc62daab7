package app.notes2

import android.view.View
import android.widget.EditText
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.view.fragment.note.SearchNoteFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule
import java.util.concurrent.TimeUnit

/**
 * Job 12 (notes): on a project's note list the owner taps the search field and types: the search
 * screen lists the project's notes that hold the words, and none for words no note holds.
 * The note list is opened from the project's hub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp") // a tall phone: the Projects tab's header rows leave its list room
class SearchNoteScreenTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun searchListsTheNotesHoldingTheWords() {
        ownerProjectWithNotes(backendRule.backend, "+16502530016", "Order more drywall screws", "Call the roofer about Friday")
        val activity = noteListFromTheHub()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!

        SignedInOwner.tap(host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.searchClickArea)!!)
        assertEquals(R.id.searchNoteFragment, navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as SearchNoteFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.swipeRecyclerView)!!

        type(screen, "roofer")
        assertEquals(state(screen), listOf("Call the roofer about Friday"), listed(list))
        type(screen, "plumber")
        assertEquals(state(screen), emptyList<String>(), listed(list))
    }

    /**
     * Types [text] into the search field and waits out the search's pause between keystrokes, and
     * a few seconds more: the results stay while the owner reads them.
     */
    private fun type(screen: SearchNoteFragment, text: String) {
        screen.requireView().findViewById<EditText>(R.id.searchET)!!.setText(text)
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        SignedInOwner.settle()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        SignedInOwner.settle()
    }

    /** The notes the screen's list holds, in order. */
    private fun listed(list: RecyclerView) = noteRows(list).let { (list.adapter as app.notes.ui.NoteAdapter).currentItems }
        .filterIsInstance<app.item.NoteItem>().map { it.note.note }

    private fun state(screen: SearchNoteFragment) =
        "field '" + screen.requireView().findViewById<EditText>(R.id.searchET)!!.text + "', items " + screen.viewModel.notes.value?.size
}
