package app.tasks

import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.profile3.SignedInOwner
import com.google.gson.JsonObject
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.TaskRequest
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.view.customView.task.TaskSwipeView
import com.solrolio.view.fragment.task.TaskListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import stubs.backend.BackendRule

/**
 * Job 11 (tasks): a signed-in owner opens a project's task list, sees the task the backend
 * stand-in holds for the project, and ticks it: the stand-in marks it completed and the list
 * shows it under its completed header. The task list is opened from the project's hub (Projects tab ->
 * the project's card -> Tasks).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp") // a tall phone: the Projects tab's header rows leave its list room
class TaskListScreenTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun taskListShowsTheProjectsTaskAndCompletesIt() {
        val component = SignedInOwner.component()
        val session = SignedInOwner.signUp(backend, "+16502530013", "Harbor Builders", "Owen Owner")
        val description = "Seal the north windows"
        val projectId = runBlocking {
            val created = component.projectRepository.get()
                .createProject(CreateProjectRequest(NewProject(name = "Harbor Street", assignedEmployees = mutableListOf(session.user.id),
                    location = Location(latitude = 40.75, longitude = -73.98, address = "1 Harbor Street"))))
            val project = ((created as DataSourceResult.Success).data as ProjectResponse).project
            val saved = component.taskRepository.get().apiService.createTask(TaskRequest(project._id, description))
            assertTrue(saved.toString(), saved.isSuccessful)
            project._id
        }

        val activity = SignedInOwner.openHub("Harbor Street")
        SignedInOwner.tap(activity.findViewById(R.id.tasksCard)!!)
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        assertEquals(R.id.taskListFragment, navController.currentDestination?.id)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as TaskListFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.swipeRecyclerView)!!

        // The incomplete group: its header and the task row.
        assertEquals(2, list.adapter?.itemCount)
        val row = rowWith(list, description)
        assertEquals(false, row.findViewById<CheckBox>(R.id.taskStateBTN)!!.isChecked)

        SignedInOwner.tap(row.findViewById<CheckBox>(R.id.taskStateBTN)!!)

        assertEquals("completed", storedTask(description).get("status").asString)
        assertEquals(activity.getString(R.string.completed), (screen.viewModel.tasks.value!!.first() as com.solrolio.entity.task.TaskItem.TaskHeaderItem).let { activity.getString(it.title) })
        assertEquals(true, rowWith(list, description).findViewById<CheckBox>(R.id.taskStateBTN)!!.isChecked)
    }

    /** The row of the task [text] in the window's own layout, the list scrolled to it as a person scrolls. */
    private fun rowWith(list: RecyclerView, text: String): TaskSwipeView {
        ShadowLooper.idleMainLooper(); list.itemAnimator?.endAnimations(); ShadowLooper.idleMainLooper()
        return (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TaskSwipeView>(R.id.taskViewItem)
                ?.takeIf { it.findViewById<TextView>(R.id.taskNameText)!!.text.toString() == text }
        }
    }

    /** The task as the backend stand-in holds it. */
    private fun storedTask(description: String): JsonObject {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val tasks = model.javaClass.getDeclaredField("tasks").apply { isAccessible = true }.get(model) as Map<*, *>
        return tasks.values.map { it as JsonObject }.single { it.get("description").asString == description }
    }
}
