/*
 * Describes the navigation step to the employee info screen, passing a user id String under
 * "userId"; equality, hashing and toString depend only on that id.
 */
package app.navigation.actions

import android.os.Bundle
import com.solrolio.R
import androidx.navigation.NavDirections

class EmployeeInfoAction(
        val userId: String
) : NavDirections {
  override val actionId: Int get() = R.id.actionEmployeeProfileFragmentToEmployeeInfoFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    // A new Bundle on each read means that changes a caller makes to the returned Bundle do not
    // affect later reads.
    result.putString("userId", this.userId)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EmployeeInfoAction) {
      return false
    }
    if (userId != other.userId) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return userId.hashCode()
  }

  override fun toString(): String {
    var sb = "ActionEmployeeProfileFragmentToEmployeeInfoFragment("
    sb += "userId"
    sb += "="
    sb += userId
    sb += ")"
    return sb
  }
}
