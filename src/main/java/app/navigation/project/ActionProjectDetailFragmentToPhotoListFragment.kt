/*
 * Navigation action from the project detail screen to the photo list, carrying a projectId and an
 * optional refId. arguments builds a fresh Bundle on each read. A null refId is still stored under
 * its key as a null string, so the receiver finds the key present.
 */
package app.navigation.project

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

class ActionProjectDetailFragmentToPhotoListFragment(
  val projectId: String,
  val refId: String?
) : NavDirections {
  override val actionId = R.id.action_projectDetailFragment_to_photoListFragment

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionProjectDetailFragmentToPhotoListFragment) return false
    if (projectId != other.projectId) return false
    if (refId != other.refId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = projectId.hashCode()
    result = 31 * result + (refId?.hashCode() ?: 0)
    return result
  }

  override fun toString() =
    "ActionProjectDetailFragmentToPhotoListFragment(projectId=$projectId, refId=$refId)"

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("projectId", this.projectId)
      result.putString("refId", this.refId)
      return result
  }
}
