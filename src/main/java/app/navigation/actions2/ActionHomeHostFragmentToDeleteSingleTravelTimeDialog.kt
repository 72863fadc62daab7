/*
 * Passes one required nested entry type to the destination registered under actionId. Its declared
 * type decides whether it is stored as a Parcelable or a Serializable, and the Bundle is rebuilt
 * on every read of arguments. equals and hashCode depend only on that entry.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.entity.workLog.TimelineEntry
import java.io.Serializable

class ActionHomeHostFragmentToDeleteSingleTravelTimeDialog(
  val travelTimeEntry: com.solrolio.entity.workLog.TimelineEntry.TravelTimeEntry
) : NavDirections {
  override val actionId: Int = com.solrolio.R.id.action_homeHostFragment_to_DeleteSingleTravelTimeDialog

  @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The test is made on the declared nested class, so the branch taken is the same on every
      // call.
      if (Parcelable::class.java.isAssignableFrom(TimelineEntry.TravelTimeEntry::class.java)) {
        result.putParcelable("travelTimeEntry", this.travelTimeEntry as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TimelineEntry.TravelTimeEntry::class.java)) {
        result.putSerializable("travelTimeEntry", this.travelTimeEntry as Serializable)
      } else {
        // Raised only when arguments is read, not when the object is created, so a type that fits
        // neither interface shows up at navigation time.
        throw UnsupportedOperationException(TimelineEntry.TravelTimeEntry::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionHomeHostFragmentToDeleteSingleTravelTimeDialog) return false
    if (travelTimeEntry != other.travelTimeEntry) return false
    return true
  }

  override fun hashCode(): Int {
    return travelTimeEntry.hashCode()
  }

  override fun toString(): String =
      """ActionHomeHostFragmentToDeleteSingleTravelTimeDialog(travelTimeEntry=$travelTimeEntry)"""
}
