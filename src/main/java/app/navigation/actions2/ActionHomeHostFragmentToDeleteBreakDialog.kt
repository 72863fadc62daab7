/*
 * Passes one required record to the destination registered under actionId. Its declared type
 * decides whether it is stored as a Parcelable or a Serializable, and the Bundle is rebuilt each
 * time arguments is read. Equality and hashing rest on that single value, so two instances holding
 * equal records are equal.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.entity.unpaidBreak.UnpaidBreak
import java.io.Serializable

class ActionHomeHostFragmentToDeleteBreakDialog(
  val unpaidBreak: com.solrolio.entity.unpaidBreak.UnpaidBreak
) : NavDirections {
  override val actionId: Int = com.solrolio.R.id.action_homeHostFragment_to_deleteBreakDialog

  @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The test is made on the declared class rather than the runtime instance, so the same
      // branch runs on every call.
      if (Parcelable::class.java.isAssignableFrom(UnpaidBreak::class.java)) {
        result.putParcelable("unpaidBreak", this.unpaidBreak as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UnpaidBreak::class.java)) {
        result.putSerializable("unpaidBreak", this.unpaidBreak as Serializable)
      } else {
        // Thrown only when arguments is read, typically while navigating; constructing the object
        // with such a type does not fail.
        throw UnsupportedOperationException(UnpaidBreak::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionHomeHostFragmentToDeleteBreakDialog) return false
    if (unpaidBreak != other.unpaidBreak) return false
    return true
  }

  override fun hashCode(): Int {
    return unpaidBreak.hashCode()
  }

  override fun toString(): String =
      """ActionHomeHostFragmentToDeleteBreakDialog(unpaidBreak=$unpaidBreak)"""
}
