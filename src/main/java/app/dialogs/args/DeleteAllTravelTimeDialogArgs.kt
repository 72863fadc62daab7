/*
 * Rebuilds the delete-all-travel-time dialog's arguments from a Bundle, requiring a non-null
 * WorkLog under "workLog" and throwing IllegalArgumentException when it is missing or null.
 */
package app.dialogs.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solrolio.entity.workLog.WorkLog
import java.io.Serializable

data class DeleteAllTravelTimeDialogArgs(
  val workLog: WorkLog
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeleteAllTravelTimeDialogArgs {
      // Setting the class loader before any read lets the bundle unmarshal the app's WorkLog
      // class.
      bundle.classLoader = DeleteAllTravelTimeDialogArgs::class.java.classLoader
      val __workLog : WorkLog?
      if (bundle.containsKey("workLog")) {
        if (Parcelable::class.java.isAssignableFrom(WorkLog::class.java) ||
            Serializable::class.java.isAssignableFrom(WorkLog::class.java)) {
          __workLog = bundle.get("workLog") as WorkLog?
        } else {
          throw UnsupportedOperationException(WorkLog::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, so the args
        // never carry a null WorkLog.
        if (__workLog == null) {
          throw IllegalArgumentException("Argument \"workLog\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"workLog\" is missing and does not have an android:defaultValue")
      }
      return DeleteAllTravelTimeDialogArgs(__workLog)
    }
  }
}
