/*
 * Wraps one PunchInType as the only argument for the clock-in type info dialog, stored under
 * "clockInType". Equality and hashing depend only on that value, so hashCode equals
 * clockInType.hashCode().
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.enums.PunchInType
import java.io.Serializable

class ClockInTypeInfoAction(
  val clockInType: PunchInType
): NavDirections {
  /**
   * The action id is fixed for the class, so every instance leads to the same destination whatever
   * clockInType holds.
   */
  override val actionId: Int = R.id.action_global_clockInTypeInfoDialog

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ClockInTypeInfoAction) return false
    if (clockInType != other.clockInType) return false
    return true
  }

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // If PunchInType were neither Parcelable nor Serializable, reading arguments would throw
      // UnsupportedOperationException, so the value is never silently dropped.
      if (Parcelable::class.java.isAssignableFrom(PunchInType::class.java)) {
        result.putParcelable("clockInType", clockInType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PunchInType::class.java)) {
        result.putSerializable("clockInType", clockInType as Serializable)
      } else {
        throw UnsupportedOperationException(PunchInType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun hashCode(): Int {
    var result = clockInType.hashCode()
    return result
  }

  override fun toString(): String =
      "ActionGlobalClockInTypeInfoDialog(clockInType=$clockInType)"
}
