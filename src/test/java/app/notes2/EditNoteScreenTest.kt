package app.notes2

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.notes.NoteView
import app.profile3.SignedInOwner
import com.google.gson.JsonObject
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.note.NewNote
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.NoteRequest
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.view.fragment.note.EditNoteFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import stubs.backend.BackendRule
import java.time.Instant

/**
 * Job 12 (notes): a signed-in owner taps a note in a project's note list, changes its text on the
 * edit-note screen and saves: the backend stand-in holds the new text. ProjectDetailsFragment is not
 * in the build yet, so the test moves the note list and edit-note destinations of the home graph into
 * MainActivity's navigation host (test plumbing).
 */
@RunWith(RobolectricTestRunner::class)
class EditNoteScreenTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun editedNoteChangesOnTheBackend() {
        val activity = StartScreen.launch()
        val component = SignedInOwner.component()
        val text = "Order more drywall screws"
        val session = SignedInOwner.signUp(backend, "+16502530014", "Harbor Builders", "Owen Owner")
        val projectId = runBlocking {
            val created = component.projectRepository.get()
                .createProject(CreateProjectRequest(NewProject(name = "Harbor Street", assignedEmployees = mutableListOf(session.user.id))))
            val project = ((created as DataSourceResult.Success).data as ProjectResponse).project
            val saved = component.clockRepository.get().apiService.createNote(
                NoteRequest(NewNote(Instant.now().toString(), text, project._id)))
            assertTrue(saved.toString(), saved.isSuccessful)
            project._id
        }

        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val homeGraph = navController.navInflater.inflate(R.xml.home_nav_graph)
        val editNode = homeGraph.findNode(R.id.editNoteFragment)!!
        homeGraph.remove(editNode)
        navController.graph.addDestination(editNode)
        SignedInOwner.open(activity, R.id.notesListFragment, bundleOf("projectId" to projectId))

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<RecyclerView>(R.id.swipeRecyclerView)!!
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<NoteView>()
            .single { it.findViewById<TextView>(R.id.titleText)!!.text.toString() == text }
        SignedInOwner.tap(row.findViewById<View>(R.id.contentLayout)!!)

        assertEquals(R.id.editNoteFragment, navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as EditNoteFragment
        screen.requireView().findViewById<EditText>(R.id.notesET)!!.setText("  Order more drywall screws and anchors ")
        SignedInOwner.tap(screen.requireView().findViewById<View>(R.id.saveChangesBtn)!!)

        assertEquals("Order more drywall screws and anchors", storedNote(projectId).get("note").asString)
        assertEquals(R.id.notesListFragment, navController.currentDestination?.id)
    }

    /** The project's one note as the backend stand-in holds it. */
    private fun storedNote(projectId: String): JsonObject {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val notes = model.javaClass.getDeclaredField("notes").apply { isAccessible = true }.get(model) as Map<*, *>
        return notes.values.map { it as JsonObject }.single()
    }
}
