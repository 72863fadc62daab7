/*
 * Passes one required record to the destination registered under actionId. It is stored as a
 * Parcelable or a Serializable according to its declared type, and the Bundle is rebuilt on every
 * read of arguments. equals and hashCode depend only on that record.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.entity.workLog.WorkLog
import java.io.Serializable

class ActionHomeHostFragmentToDeleteAllTravelTimeDialog(
  val workLog: com.solrolio.entity.workLog.WorkLog
) : NavDirections {
  override val actionId: Int = com.solrolio.R.id.action_homeHostFragment_to_deleteAllTravelTimeDialog

  @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Because workLog is non-null, the put always receives a real object. The branch depends on
      // the declared class, so the same path runs on every call.
      if (Parcelable::class.java.isAssignableFrom(WorkLog::class.java)) {
        result.putParcelable("workLog", this.workLog as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WorkLog::class.java)) {
        result.putSerializable("workLog", this.workLog as Serializable)
      } else {
        // A type that fits neither interface fails here, when arguments is read during navigation,
        // not when the object is constructed.
        throw UnsupportedOperationException(WorkLog::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionHomeHostFragmentToDeleteAllTravelTimeDialog) return false
    if (workLog != other.workLog) return false
    return true
  }

  override fun hashCode(): Int {
    return workLog.hashCode()
  }

  override fun toString(): String =
      """ActionHomeHostFragmentToDeleteAllTravelTimeDialog(workLog=$workLog)"""
}
