/*
 * Passes a required value and an optional companion value to the destination registered under
 * actionId, rebuilding the Bundle on every read of arguments. Only the required value throws if
 * its type fits neither storage interface. The optional one is skipped in that case, and is
 * written as null when absent. equals, hashCode and toString cover both values.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchOverlap
import java.io.Serializable

class ActionHomeHostFragmentToDeleteClockInDialog(
  val punch: com.solrolio.entity.punch.Punch,
  val punchOverlap: com.solrolio.entity.punch.PunchOverlap?
) : NavDirections {
  override val actionId: Int = com.solrolio.R.id.action_homeHostFragment_to_deleteClockInDialog

  @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The branch is picked from the declared class, so it is fixed for every call; punch is
      // non-null, so the put always gets an object.
      if (Parcelable::class.java.isAssignableFrom(Punch::class.java)) {
        result.putParcelable("punch", this.punch as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Punch::class.java)) {
        result.putSerializable("punch", this.punch as Serializable)
      } else {
        // Thrown when arguments is read during navigation, not at construction.
        throw UnsupportedOperationException(Punch::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(PunchOverlap::class.java)) {
        // A null punchOverlap passes the nullable cast and is stored as an explicit null value;
        // the receiver sees the key present.
        result.putParcelable("punchOverlap", this.punchOverlap as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PunchOverlap::class.java)) {
        result.putSerializable("punchOverlap", this.punchOverlap as Serializable?)
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionHomeHostFragmentToDeleteClockInDialog) return false
    if (punch != other.punch) return false
    if (punchOverlap != other.punchOverlap) return false
    return true
  }

  /**
   * Multiplies the first hash by 31 before adding the second, so swapping the two contributions
   * changes the result. For example, a punch hash of 2 with a null punchOverlap gives 2 × 31 + 0 =
   * 62.
   */
  override fun hashCode(): Int {
    var result = punch.hashCode() * 31
    result += (punchOverlap?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      """ActionHomeHostFragmentToDeleteClockInDialog(punch=$punch, punchOverlap=$punchOverlap)"""
}
