package app.navigation2

import android.os.Bundle
import com.solrolio.R
import app.navigation4.L_2

data class ActionToConfirmDeleteTask(
  val taskId: String
) : L_2 {
  override fun a(): Int = R.id.action_taskListFragment_to_confirmDeleteTaskDialog

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // taskId is non-null and always written under "taskId".
      result.putString("taskId", this.taskId)
      return result
    }

  override fun toString(): String =
    "ActionTaskListFragmentToConfirmDeleteTaskDialog(taskId=" + taskId + ")"
}
