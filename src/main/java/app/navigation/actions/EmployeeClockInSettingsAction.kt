/*
 * Describes the navigation step to the employee clock-in settings screen, carrying one User under
 * the key "user". The Bundle is built anew on each read of arguments, choosing the Parcelable or
 * Serializable form by what the User class implements.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import com.solrolio.R
import com.solrolio.entity.user.User
import androidx.navigation.NavDirections

class EmployeeClockInSettingsAction(
        val user: User
) : NavDirections {
  override val actionId: Int get() = R.id.actionEmployeeProfileFragmentToEmployeeClockInSettingsFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
      result.putParcelable("user", this.user as Parcelable)
    } else if (java.io.Serializable::class.java.isAssignableFrom(User::class.java)) {
      result.putSerializable("user", this.user as java.io.Serializable)
    } else {
      // Thrown when arguments is read, not when the action is built, so a User type with neither
      // interface fails only when navigation reads the arguments.
      throw UnsupportedOperationException(User::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EmployeeClockInSettingsAction) {
      return false
    }
    if (user != other.user) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return user.hashCode()
  }

  override fun toString(): String {
    var sb = "ActionEmployeeProfileFragmentToEmployeeClockInSettingsFragment("
    sb += "user"
    sb += "="
    sb += user
    sb += ")"
    return sb
  }
}
