package app.tasks

import android.widget.EditText
import app.notes2.clockedInOnTheClockScreen
import app.notes2.find
import app.notes2.stored
import app.notes2.waitFor
import app.profile3.SignedInOwner
import app.task.adapter.TaskCheckAdapter
import com.solrolio.R
import com.solrolio.enums.TaskScreenType
import com.solrolio.view.fragment.clockIn.clockInOnClock.OnClockFragment
import com.solrolio.view.fragment.task.TaskFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule

/**
 * Job 11 (tasks), from the program's start: a signed-in owner clocks in, taps "add task" on the
 * on-clock screen, types the task and creates it: the backend stand-in holds it for the punch's
 * project, and the on-clock screen lists it to do. Edited from that list, its new text is saved.
 */
@RunWith(RobolectricTestRunner::class)
class OnClockTaskTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun taskAddedAndEditedOnTheClockIsSaved() {
        val (activity, onClock, projectId) = clockedInOnTheClockScreen(backendRule.backend, "+16502530019")

        SignedInOwner.tap(onClock.binding.addTaskBTN)
        val form = waitFor { find<TaskFragment>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        form.requireView().findViewById<EditText>(R.id.input)!!.setText("Stack the deck boards ")
        SignedInOwner.tap(button(form.requireView(), activity.getString(TaskScreenType.CREATE.actionButtonLabel)))

        val stored = backendRule.backend.stored("tasks").single()
        assertEquals("Stack the deck boards", stored.get("description").asString)
        assertEquals(projectId, stored.get("project").asString)
        val back = waitFor { find<OnClockFragment>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        assertEquals(listOf("Stack the deck boards"), (back.binding.todoRV.adapter as TaskCheckAdapter).currentList.map { it.description })

        // The task's edit button on the on-clock list opens it on the task screen; the change is saved.
        back.binding.todoRV.scrollToPosition(0)
        ShadowLooper.idleMainLooper()
        SignedInOwner.tap(back.binding.todoRV.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.editTaskBtn)!!)
        val edit = waitFor { find<TaskFragment>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        edit.requireView().findViewById<EditText>(R.id.input)!!.setText("Stack the deck boards under cover")
        SignedInOwner.tap(button(edit.requireView(), activity.getString(TaskScreenType.EDIT.actionButtonLabel)))

        assertEquals("Stack the deck boards under cover", backendRule.backend.stored("tasks").single().get("description").asString)
        val after = waitFor { find<OnClockFragment>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        waitFor { (after.binding.todoRV.adapter as TaskCheckAdapter).currentList.takeIf { l -> l.map { it.description } == listOf("Stack the deck boards under cover") } }
    }
}
