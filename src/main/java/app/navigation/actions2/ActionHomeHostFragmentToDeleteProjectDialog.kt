/*
 * Passes one non-null String id to the destination registered under actionId. Bundle stores
 * strings directly, so no type checks or exceptions are needed. equals and hashCode follow that id
 * alone.
 */
package app.navigation.actions2

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionHomeHostFragmentToDeleteProjectDialog(
  val projectId: String
) : NavDirections {
  override val actionId: Int = com.solrolio.R.id.action_homeHostFragment_to_deleteProjectDialog

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The key must match the argument name the destination reads; the value is never null here
      // because the property is non-null.
      result.putString("projectId", this.projectId)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionHomeHostFragmentToDeleteProjectDialog) return false
    if (projectId != other.projectId) return false
    return true
  }

  override fun hashCode(): Int {
    return projectId.hashCode()
  }

  override fun toString(): String =
      "ActionHomeHostFragmentToDeleteProjectDialog(projectId=$projectId)"
}
