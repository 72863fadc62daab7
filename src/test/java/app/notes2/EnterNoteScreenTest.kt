package app.notes2

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import android.os.Bundle
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.note.NewNote
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.NoteRequest
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.view.fragment.note.EnterNoteFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule
import java.time.Instant

/**
 * Job 12 (notes): a signed-in owner opens a project's note list, taps the add button, types a note
 * on the enter-note screen and adds it: the screen hands the typed note and its date back to the
 * screen that opened it under "note_entered" and closes. ProjectDetailsFragment is not in the build
 * yet, so the test moves the note list and enter-note destinations of the home graph into
 * MainActivity's navigation host (test plumbing) and listens for the result where the opener would.
 */
@RunWith(RobolectricTestRunner::class)
class EnterNoteScreenTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun typedNoteGoesBackToTheOpeningScreen() {
        val activity = StartScreen.launch()
        val component = SignedInOwner.component()
        val session = SignedInOwner.signUp(backend, "+16502530015", "Harbor Builders", "Owen Owner")
        val projectId = runBlocking {
            val created = component.projectRepository.get()
                .createProject(CreateProjectRequest(NewProject(name = "Harbor Street", assignedEmployees = mutableListOf(session.user.id))))
            ((created as DataSourceResult.Success).data as ProjectResponse).project._id
        }

        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val homeGraph = navController.navInflater.inflate(R.xml.home_nav_graph)
        val enterNode = homeGraph.findNode(R.id.enterNoteFragment)!!
        homeGraph.remove(enterNode)
        navController.graph.addDestination(enterNode)
        SignedInOwner.open(activity, R.id.notesListFragment, bundleOf("projectId" to projectId))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        var result: Bundle? = null
        host.childFragmentManager.setFragmentResultListener("note_entered", activity) { _, bundle -> result = bundle }

        SignedInOwner.tap(host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.plusBTN)!!)
        assertEquals(R.id.enterNoteFragment, navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as EnterNoteFragment
        assertEquals("Owen Owner", screen.requireView().findViewById<android.widget.TextView>(R.id.userNameTV)!!.text.toString())
        screen.requireView().findViewById<EditText>(R.id.notesET)!!.setText("Order more drywall screws")
        SignedInOwner.tap(screen.requireView().findViewById<View>(R.id.addBtn)!!)

        assertEquals("Order more drywall screws", result?.getString(EnterNoteFragment.KEY_NOTE))
        assertTrue(result?.getString(EnterNoteFragment.KEY_NOTE_DATE).orEmpty().startsWith(Instant.now().toString().take(10)))
        assertEquals(R.id.notesListFragment, navController.currentDestination?.id)
    }
}
