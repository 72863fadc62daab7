/*
 * Navigation action from project details to the task list, carrying a project id and an active
 * flag; equality and hashing cover both fields. arguments builds a new Bundle on each read.
 */
package app.navigation.project

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

class ActionProjectDetailFragmentToTaskListFragment(
  val projectId: String,
  val isProjectActive: Boolean
) : NavDirections {
  override val actionId = R.id.action_projectDetailFragment_to_taskListFragment

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionProjectDetailFragmentToTaskListFragment) return false
    if (projectId != other.projectId) return false
    if (isProjectActive != other.isProjectActive) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is 31 * hash(projectId) + hash(isProjectActive); true and false hash differently,
    // so the same id with opposite flags gives different hashes.
    var result = projectId.hashCode()
    result = 31 * result + isProjectActive.hashCode()
    return result
  }

  override fun toString() =
    "ActionProjectDetailFragmentToTaskListFragment(projectId=$projectId, " +
        "isProjectActive=$isProjectActive)"

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("projectId", this.projectId)
      result.putBoolean("isProjectActive", this.isProjectActive)
      return result
  }
}
