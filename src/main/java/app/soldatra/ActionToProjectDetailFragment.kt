/*
 * Describes navigation to a project detail screen, bundling the project id, its completion flag
 * and an optional array of user ids to clock in. Equality, hashing and the text form treat that
 * array by content.
 */
package app.soldatra

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

class ActionToProjectDetailFragment(
  val projectId: String,
  val isProjectComplete: Boolean,
  val userIdListToClockIn: Array<String>?
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_soldaTraFragment_to_punch_unit_project_detail_fragment
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("projectId", this.projectId)
      result.putBoolean("isProjectComplete", this.isProjectComplete)
      // A null array is stored under the key as a null value rather than omitted.
      result.putStringArray("userIdListToClockIn", this.userIdListToClockIn)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ActionToProjectDetailFragment) return false
    if (this.projectId != other.projectId) return false
    if (this.isProjectComplete != other.isProjectComplete) return false
    // contentEquals on nullable arrays treats two nulls as equal and null against non-null as
    // unequal.
    if (!this.userIdListToClockIn.contentEquals(other.userIdListToClockIn)) return false
    return true
  }

  override fun hashCode(): Int {
    var result = projectId.hashCode()
    result = 31 * result + isProjectComplete.hashCode()
    result = 31 * result + (userIdListToClockIn?.contentHashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    // contentToString on a null array gives the text null.
    val su = userIdListToClockIn.contentToString()
    return "ActionSoldaTraFragmentToProjectDetailFragment(projectId=$projectId, " +
      "isProjectComplete=$isProjectComplete, userIdListToClockIn=$su)"
  }
}
