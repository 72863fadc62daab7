package app.tasks

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.google.android.material.button.MaterialButton
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.enums.TaskScreenType
import com.solrolio.view.fragment.task.TaskFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Job 11 (tasks): the task screen opened to create a task returns the typed description to the
 * screen that opened it ("task_created"). TaskListFragment is not in the build yet, so the test
 * moves the task destination of the home graph into MainActivity's navigation host (test plumbing)
 * and listens for the result where the opening screen would.
 */
@RunWith(RobolectricTestRunner::class)
class TaskScreenTest {

    @Test
    fun createTaskReturnsTheTypedDescription() {
        val activity = StartScreen.launch()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val homeGraph = navController.navInflater.inflate(R.xml.home_nav_graph)
        val taskNode = homeGraph.findNode(R.id.taskFragment)!!
        homeGraph.remove(taskNode)
        navController.graph.addDestination(taskNode)
        navController.navigate(R.id.taskFragment, bundleOf("screenType" to TaskScreenType.CREATE))
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val screen = host.childFragmentManager.primaryNavigationFragment as TaskFragment
        var result: Bundle? = null
        host.childFragmentManager.setFragmentResultListener("task_created", activity) { _, bundle -> result = bundle }

        screen.requireView().findViewById<EditText>(R.id.input)!!.setText("  Seal the north windows ")
        val option = buttons(screen.requireView()).single { it.text == activity.getString(TaskScreenType.CREATE.actionButtonLabel) }
        // The button takes one tap per 500 ms of uptime (OnSingleClickListener): let a second pass.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        option.performClick()
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

        assertEquals("Seal the north windows", result?.getString("task.description"))
    }

    private fun buttons(view: View): List<MaterialButton> = when (view) {
        is MaterialButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }
}
