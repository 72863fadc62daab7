/*
 * Describes the navigation step to a clock-in method dialog, carrying the current method and a
 * dialog mode. Each has a default, so the action can be built with no arguments. Each read of
 * arguments builds a new Bundle and stores each value as Parcelable or Serializable, depending on
 * what its type implements.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import com.solrolio.R
import com.solrolio.enums.ClockInMethod
import com.solrolio.enums.ClockInMethodDialogMode
import androidx.navigation.NavDirections

class ClockInMethodDialogAction(
        val currentClockInMethod: ClockInMethod = ClockInMethod.NOT_SET,
        val clockInMethodDialogMode: ClockInMethodDialogMode = ClockInMethodDialogMode.DEFAULT
) : NavDirections {
  override val actionId: Int get() = R.id.actionEmployeeClockInSettingsFragmentToClockInMethodBottomSheetDialog

  override val arguments: Bundle get() {
    val result = Bundle()
    // The test is on the declared class, not on the value, so every instance takes the same
    // branch; a type that is neither Parcelable nor Serializable is left out of the Bundle rather
    // than throwing, unlike the User actions.
    if (Parcelable::class.java.isAssignableFrom(ClockInMethod::class.java))
      result.putParcelable("currentClockInMethod", this.currentClockInMethod as Parcelable)
    else if (java.io.Serializable::class.java.isAssignableFrom(ClockInMethod::class.java))
      // The uncast call compiles only because ClockInMethod is a Serializable type, so this branch
      // runs whenever the type is not also Parcelable.
      result.putSerializable("currentClockInMethod", this.currentClockInMethod)
    if (Parcelable::class.java.isAssignableFrom(ClockInMethodDialogMode::class.java))
      result.putParcelable("clockInMethodDialogMode", this.clockInMethodDialogMode as Parcelable)
    else if (java.io.Serializable::class.java.isAssignableFrom(ClockInMethodDialogMode::class.java))
      result.putSerializable("clockInMethodDialogMode", this.clockInMethodDialogMode)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ClockInMethodDialogAction) {
      return false
    }
    if (currentClockInMethod != other.currentClockInMethod) {
      return false
    }
    if (clockInMethodDialogMode != other.clockInMethodDialogMode) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = currentClockInMethod.hashCode()
    result = 31 * result + clockInMethodDialogMode.hashCode()
    return result
  }

  override fun toString(): String {
    var sb = "ActionEmployeeClockInSettingsFragmentToClockInMethodBottomSheetDialog("
    sb += "currentClockInMethod"
    sb += "="
    sb += currentClockInMethod
    sb += ", "
    sb += "clockInMethodDialogMode"
    sb += "="
    sb += clockInMethodDialogMode
    sb += ")"
    return sb
  }
}
