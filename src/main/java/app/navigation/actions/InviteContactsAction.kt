/*
 * Describes the navigation step to the invite contacts screen with one flag, stored as a boolean
 * under "isForUserMerging" and defaulting to false when the action is built with no argument.
 */
package app.navigation.actions

import android.os.Bundle
import com.solrolio.R
import androidx.navigation.NavDirections

class InviteContactsAction(
        val isForUserMerging: Boolean = false
) : NavDirections {
  override val actionId: Int get() = R.id.actionEmployeeProfileFragmentToInviteContactsFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putBoolean("isForUserMerging", this.isForUserMerging)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is InviteContactsAction) {
      return false
    }
    if (isForUserMerging != other.isForUserMerging) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible actions hash
    // differently.
    return isForUserMerging.hashCode()
  }

  override fun toString(): String {
    var sb = "ActionEmployeeProfileFragmentToInviteContactsFragment("
    sb += "isForUserMerging"
    sb += "="
    sb += isForUserMerging
    sb += ")"
    return sb
  }
}
