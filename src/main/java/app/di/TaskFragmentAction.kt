/*
 * Opens the task destination with a TaskScreenType, VIEW unless given, and an optional Task that
 * is null by default. arguments stores them under "screenType" and "task" in a new Bundle on each
 * read. equals and hashCode compare both fields.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.task.Task
import com.solrolio.enums.TaskScreenType
import java.io.Serializable

class TaskFragmentAction(
  val screenType: TaskScreenType = TaskScreenType.VIEW,
  val task: Task? = null
): NavDirections {
  override val actionId: Int = R.id.action_global_taskFragment

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TaskFragmentAction) return false
    if (screenType != other.screenType) return false
    if (task != other.task) return false
    return true
  }

  override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(TaskScreenType::class.java)) {
        result.putParcelable("screenType", screenType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TaskScreenType::class.java)) {
        result.putSerializable("screenType", screenType as Serializable)
      }
      // A null task is written as a null entry under "task". As with screenType, a Task class that
      // is neither Parcelable nor Serializable would leave the key out.
      if (Parcelable::class.java.isAssignableFrom(Task::class.java)) {
        result.putParcelable("task", task)
      } else if (Serializable::class.java.isAssignableFrom(Task::class.java)) {
        result.putSerializable("task", task as Serializable?)
      }
      return result
    }

  override fun hashCode(): Int {
    var result = screenType.hashCode()
    // A null task contributes 0, so the hash is then 31 * screenType.hashCode().
    result = 31 * result + (task?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "ActionGlobalTaskFragment(screenType=$screenType, task=$task)"
}
