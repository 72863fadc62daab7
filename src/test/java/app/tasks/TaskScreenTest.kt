package app.tasks

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.profile3.SignedInOwner
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonObject
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.TaskRequest
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.enums.TaskScreenType
import com.solrolio.entity.task.TaskItem
import app.task.adapter.TaskItemAdapter
import com.solrolio.view.customView.swipeRecycler.SwipeLayout
import com.solrolio.view.customView.task.TaskSwipeView
import com.solrolio.view.dialog.confirm.ConfirmDeleteTaskDialog
import com.solrolio.view.fragment.task.TaskFragment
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
 * Job 11 (tasks): on a project's task list the owner adds a task on the task screen, edits one,
 * and deletes one after confirming; each change reaches the backend stand-in and the list.
 * The task list is opened from the project's hub (Projects tab -> the project's card -> Tasks).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp") // a tall phone: the Projects tab's header rows leave its list room
class TaskScreenTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun newTaskReachesTheBackendAndTheList() {
        val (activity, list) = openTaskList("+16502530021", "Seal the north windows")

        SignedInOwner.tap(screen(activity).requireView().findViewById<View>(R.id.plusBTN)!!)
        val form = screen(activity) as TaskFragment
        form.requireView().findViewById<EditText>(R.id.input)!!.setText("  Hang the site sign ")
        SignedInOwner.tap(button(form.requireView(), activity.getString(TaskScreenType.CREATE.actionButtonLabel)))

        assertEquals(setOf("Seal the north windows", "Hang the site sign"), storedTasks().map { it.get("description").asString }.toSet())
        assertEquals(R.id.taskListFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
        assertEquals(setOf("Seal the north windows", "Hang the site sign"), listed(list).toSet())
    }

    @Test
    fun editedTaskChangesOnTheBackend() {
        val (activity, list) = openTaskList("+16502530022", "Seal the north windows")

        // The row's edit button sits under the row until the user swipes it open.
        val row = row(list, rows(list).single().text())
        (row.getChildAt(0) as SwipeLayout).openRightMenu()
        SignedInOwner.tap(row.findViewById<View>(R.id.editTask)!!)
        val form = screen(activity) as TaskFragment
        form.requireView().findViewById<EditText>(R.id.input)!!.setText("Seal the north and east windows")
        SignedInOwner.tap(button(form.requireView(), activity.getString(TaskScreenType.EDIT.actionButtonLabel)))

        assertEquals(listOf("Seal the north and east windows"), storedTasks().map { it.get("description").asString })
        assertEquals(listOf("Seal the north and east windows"), listed(list))
    }

    @Test
    fun aTappedTaskOpensReadOnlyAndItsEditButtonReopensItForEditing() {
        val (activity, list) = openTaskList("+16502530024", "Seal the north windows")

        SignedInOwner.tap(row(list, rows(list).single().text()).findViewById<View>(R.id.contentContainer)!!)
        val view = screen(activity) as TaskFragment
        SignedInOwner.tap(button(view.requireView(), activity.getString(TaskScreenType.VIEW.actionButtonLabel)))
        val form = screen(activity) as TaskFragment
        assertEquals(R.id.editTask, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
        form.requireView().findViewById<EditText>(R.id.input)!!.setText("Seal every window")
        SignedInOwner.tap(button(form.requireView(), activity.getString(TaskScreenType.EDIT.actionButtonLabel)))

        assertEquals(R.id.taskListFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
        assertEquals(listOf("Seal every window"), storedTasks().map { it.get("description").asString })
    }

    @Test
    fun deletedTaskLeavesTheBackendOnceConfirmed() {
        val (activity, list) = openTaskList("+16502530023", "Seal the north windows", "Hang the site sign")

        val row = row(list, "Hang the site sign")
        (row.getChildAt(0) as SwipeLayout).openLeftMenu()
        SignedInOwner.tap(row.findViewById<View>(R.id.deleteTask)!!)
        val dialog = screenHost(activity).childFragmentManager.fragments.filterIsInstance<ConfirmDeleteTaskDialog>().single()
        SignedInOwner.tap(dialog.requireView().findViewById<View>(R.id.yesBtn)!!)

        assertEquals(listOf("Seal the north windows"), storedTasks().map { it.get("description").asString })
        assertEquals(listOf("Seal the north windows"), listed(list))
    }

    /** An owner's active project holding [tasks] in the stand-in, its task list opened from the project's hub. */
    private fun openTaskList(phone: String, vararg tasks: String): Pair<androidx.fragment.app.FragmentActivity, RecyclerView> {
        val component = SignedInOwner.component()
        val session = SignedInOwner.signUp(backend, phone, "Harbor Builders", "Owen Owner")
        runBlocking {
            val created = component.projectRepository.get().createProject(CreateProjectRequest(NewProject(name = "Harbor Street",
                assignedEmployees = mutableListOf(session.user.id), location = Location(latitude = 40.75, longitude = -73.98, address = "1 Harbor Street"))))
            val project = ((created as DataSourceResult.Success).data as ProjectResponse).project
            for (task in tasks) assertTrue(component.taskRepository.get().apiService.createTask(TaskRequest(project._id, task)).isSuccessful)
        }
        val activity = SignedInOwner.openHub("Harbor Street")
        SignedInOwner.tap(activity.findViewById(R.id.tasksCard)!!)
        assertEquals(R.id.taskListFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
        return activity to screen(activity).requireView().findViewById(R.id.swipeRecyclerView)!!
    }

    private fun screenHost(activity: androidx.fragment.app.FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!

    private fun screen(activity: androidx.fragment.app.FragmentActivity): Fragment = screenHost(activity).childFragmentManager.primaryNavigationFragment!!

    /** The task rows of [list] in the window's own layout, each scrolled to as a person scrolls; the last stays in view. */
    private fun rows(list: RecyclerView): List<TaskSwipeView> {
        // Rows that an animation is still taking off the list are not rows of the list.
        ShadowLooper.idleMainLooper(); list.itemAnimator?.endAnimations(); ShadowLooper.idleMainLooper()
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { row(list, it) }
    }

    /** The task row of [list] at [position], the list scrolled to it. */
    private fun row(list: RecyclerView, position: Int): TaskSwipeView? {
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        return list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById(R.id.taskViewItem)
    }

    /** The row of the task [text], the list scrolled to it. */
    private fun row(list: RecyclerView, text: String): TaskSwipeView {
        ShadowLooper.idleMainLooper(); list.itemAnimator?.endAnimations(); ShadowLooper.idleMainLooper()
        return (0 until list.adapter!!.itemCount).firstNotNullOf { row(list, it)?.takeIf { row -> row.text() == text } }
    }

    /** The task descriptions the screen's list holds, in order (a row can be taller than the test's screen). */
    private fun listed(list: RecyclerView) = rows(list).let { (list.adapter as TaskItemAdapter).currentList }
        .filterIsInstance<TaskItem.TaskListItem>().map { it.task.description }

    private fun TaskSwipeView.text() = findViewById<TextView>(R.id.taskNameText)!!.text.toString()

    /** The tasks the backend stand-in holds. */
    private fun storedTasks(): List<JsonObject> {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val tasks = model.javaClass.getDeclaredField("tasks").apply { isAccessible = true }.get(model) as Map<*, *>
        return tasks.values.map { it as JsonObject }
    }
}

/** The button of [view] labelled [label] (the task screen's action button). */
internal fun button(view: View, label: String): View = buttons(view).single { it.text == label }

private fun buttons(view: View): List<MaterialButton> = when (view) {
    is MaterialButton -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
    else -> emptyList()
}
