/*
 * Builds the arguments for opening the delete clock-in dialog from project details: a required
 * punch and an optional overlap. Both are packed into a new Bundle each time arguments is read.
 * Equality and hashing cover exactly these two values.
 */
package app.navigation.project

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchOverlap
import java.io.Serializable

/**
 * Navigation action from the project details screen to the delete clock-in dialog.
 */
class ActionProjectDetailsToDeleteClockInDialog(
  public val punch: Punch,
  public val punchOverlap: PunchOverlap? = null,
) : NavDirections {
  public override val actionId: Int = R.id.action_projectDetailsFragment_to_deleteClockInDialog

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // punch cannot be null, so unlike punchOverlap this chain ends by throwing when Punch is
      // neither Parcelable nor Serializable. The check runs when arguments is read, not when the
      // action is constructed.
      if (Parcelable::class.java.isAssignableFrom(Punch::class.java)) {
        result.putParcelable("punch", this.punch as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Punch::class.java)) {
        result.putSerializable("punch", this.punch as Serializable)
      } else {
        throw UnsupportedOperationException(Punch::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(PunchOverlap::class.java)) {
        // With the default, punchOverlap is null and is stored under its key as null.
        result.putParcelable("punchOverlap", this.punchOverlap as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PunchOverlap::class.java)) {
        result.putSerializable("punchOverlap", this.punchOverlap as Serializable?)
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionProjectDetailsToDeleteClockInDialog

    if (punch != other.punch) return false
    if (punchOverlap != other.punchOverlap) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = punch.hashCode()
    // With no overlap the second term is 0, so the hash is simply 31 times the punch's hash.
    result = 31 * result + (punchOverlap?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "ActionProjectDetailsFragmentToDeleteClockInDialog(punch=$punch, punchOverlap=$punchOverlap)"
}
