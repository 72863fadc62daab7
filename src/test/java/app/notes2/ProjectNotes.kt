package app.notes2

import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.notes.NoteView
import app.profile3.SignedInOwner
import com.google.gson.JsonObject
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.note.NewNote
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.NoteRequest
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.view.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import java.time.Instant

/** An owner signed up with [phone] and a project holding [notes] in the stand-in; the project's id. */
internal fun ownerProjectWithNotes(backend: Backend, phone: String, vararg notes: String): String = runBlocking {
    val component = SignedInOwner.component()
    val session = SignedInOwner.signUp(backend, phone, "Harbor Builders", "Owen Owner")
    val created = component.projectRepository.get()
        .createProject(CreateProjectRequest(NewProject(name = "Harbor Street", assignedEmployees = mutableListOf(session.user.id),
            location = Location(latitude = 40.75, longitude = -73.98, address = "1 Harbor Street"))))
    val projectId = ((created as DataSourceResult.Success).data as ProjectResponse).project._id
    for (text in notes) {
        // The note as the note editor sends it (AddNoteLambda: POST /api/notes).
        val saved = component.clockRepository.get().apiService.createNote(NoteRequest(NewNote(Instant.now().toString(), text, projectId)))
        assertTrue(saved.toString(), saved.isSuccessful)
    }
    projectId
}

/** MainActivity started at Home: Projects tab -> the project's card -> its hub's Notes, the project's note list. */
internal fun noteListFromTheHub(): MainActivity {
    val activity = SignedInOwner.openHub("Harbor Street")
    SignedInOwner.tap(activity.findViewById(R.id.notesCard)!!)
    assertEquals(R.id.notesListFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
    return activity
}

/** The notes the backend stand-in holds. */
internal fun Backend.storedNotes(): List<JsonObject> = stored("notes")

/** What the backend stand-in holds in its [table] ("notes", "punches", "photos", …). */
internal fun Backend.stored(table: String): List<JsonObject> {
    val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(this)
    val rows = model.javaClass.getDeclaredField(table).apply { isAccessible = true }.get(model) as Map<*, *>
    return rows.values.map { it as JsonObject }
}

/** The note rows [list] shows in the window's own layout, each scrolled to as a person scrolls the list. */
internal fun noteRows(list: RecyclerView): List<NoteView> {
    ShadowLooper.idleMainLooper(); list.itemAnimator?.endAnimations(); ShadowLooper.idleMainLooper()
    return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { i ->
        list.scrollToPosition(i); ShadowLooper.idleMainLooper()
        list.findViewHolderForAdapterPosition(i)?.itemView as? NoteView
    }
}

internal fun NoteView.text() = findViewById<TextView>(R.id.titleText)!!.text.toString()
