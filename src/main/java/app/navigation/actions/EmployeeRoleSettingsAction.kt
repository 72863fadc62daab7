package app.navigation.actions

import android.os.Bundle
import com.solrolio.R
import app.navigation4.L_2

/**
 * Equality and hash depend only on userId, a plain string.
 */
class EmployeeRoleSettingsAction(
        val userId: String
) : L_2 {
  override fun a(): Int = R.id.actionEmployeeProfileFragmentToEmployeeRoleSettingsFragment

  override fun getArguments(): Bundle {
    val result = Bundle()
    // The key string is the only link to the value; a reader of this Bundle must use the same key.
    result.putString("userId", this.userId)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EmployeeRoleSettingsAction) {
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
    var sb = "ActionEmployeeProfileFragmentToEmployeeRoleSettingsFragment("
    sb += "userId"
    sb += "="
    sb += userId
    sb += ")"
    return sb
  }
}
