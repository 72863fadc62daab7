/*
 * Describes the navigation action from the task list to the task screen, with a screen type that
 * defaults to VIEW and an optional task. Its arguments use the keys "screenType" and "task", the
 * same keys that TaskFragmentArgs reads, so values written here come back there unchanged in type.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import com.solrolio.R
import com.solrolio.entity.task.Task
import com.solrolio.enums.TaskScreenType
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionToTaskFragment(
  val screenType: TaskScreenType = TaskScreenType.VIEW,
  val task: Task? = null
) : NavDirections {
  override val actionId: Int = R.id.action_taskListFragment_to_taskFragment

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(TaskScreenType::class.java)) {
        result.putParcelable("screenType", this.screenType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TaskScreenType::class.java)) {
        result.putSerializable("screenType", this.screenType as Serializable)
      }
      // A null task is still stored under the key. For example, ActionToTaskFragment() yields
      // screenType=VIEW and task=null, and TaskFragmentArgs.fromBundle then returns (VIEW, null).
      if (Parcelable::class.java.isAssignableFrom(Task::class.java)) {
        result.putParcelable("task", this.task as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Task::class.java)) {
        result.putSerializable("task", this.task as Serializable?)
      }
      return result
    }

  override fun toString(): String =
    "ActionTaskListFragmentToTaskFragment(screenType=" + screenType + ", task=" + task + ")"
}
