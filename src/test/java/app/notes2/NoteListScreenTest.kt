package app.notes2

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.di.AppComponent
import app.sync2.RequestOtpCodeCall
import app.sync2.createCompanyLambda
import com.solrolio.R
import app.profile3.SignedInOwner
import com.solrolio.SolroLioApp
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.note.NewNote
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateCompanyRequest
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.NoteRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.view.fragment.note.NoteListFragment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrolio.view.customView.swipeRecycler.SwipeLayout
import com.solrolio.view.dialog.confirm.ConfirmDeleteNoteDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule
import java.time.Instant

/**
 * Job 12 (notes): a logged-in owner opens a project's note list and sees the note the backend
 * stand-in holds for that project. The owner, project and note are made through the program's own
 * repositories; ProjectDetailsFragment is not in the build yet, so the test moves the note list
 * destination of the home graph into MainActivity's navigation host itself (test plumbing).
 */
@RunWith(RobolectricTestRunner::class)
class NoteListScreenTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun noteListShowsTheProjectsNote() {
        val activity = StartScreen.launch()
        val component = (RuntimeEnvironment.getApplication() as SolroLioApp).generatedComponent() as AppComponent
        val text = "Order more drywall screws"
        val session = SignedInOwner.signUp(backend, "+16502530012", "Harbor Builders", "Owen Owner")
        val projectId = runBlocking {
            val created = component.projectRepository.get()
                .createProject(CreateProjectRequest(NewProject(name = "Harbor Street", assignedEmployees = mutableListOf(session.user.id))))
            val project = ((created as DataSourceResult.Success).data as ProjectResponse).project
            // The note as the note editor sends it (AddNoteLambda: POST /api/notes).
            val saved = component.clockRepository.get().apiService.createNote(
                NoteRequest(NewNote(Instant.now().toString(), text, project._id)))
            assertTrue(saved.toString(), saved.isSuccessful)
            project._id
        }

        SignedInOwner.open(activity, R.id.notesListFragment, bundleOf("projectId" to projectId))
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
        val activity = StartScreen.launch()
        val projectId = ownerProjectWithNotes(backend, "+16502530017", "Order more drywall screws", "Call the roofer")
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val homeGraph = navController.navInflater.inflate(R.xml.home_nav_graph)
        val dialogNode = homeGraph.findNode(R.id.confirmDeleteNoteDialog)!!
        homeGraph.remove(dialogNode)
        navController.graph.addDestination(dialogNode)
        SignedInOwner.open(activity, R.id.notesListFragment, bundleOf("projectId" to projectId))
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
