/*
 * Describes a navigation action to the delete-confirmation dialog that carries a single task id.
 */
package app.navigation2

import android.os.Bundle
import com.solrolio.R
import androidx.navigation.NavDirections

data class ActionToConfirmDeleteTask(
  val taskId: String
) : NavDirections {
  override val actionId: Int get() = R.id.action_taskListFragment_to_confirmDeleteTaskDialog

  override val arguments: Bundle
    get() {
      // Each read builds a new Bundle, so changes made to one result never appear in the next.
      val result = Bundle()
      result.putString("taskId", this.taskId)
      return result
    }

  override fun toString(): String =
    "ActionTaskListFragmentToConfirmDeleteTaskDialog(taskId=" + taskId + ")"
}
