/*
 * Rebuilds the delete-single-travel-time dialog's arguments from a Bundle. It requires one
 * non-null TravelTimeEntry under "travelTimeEntry", and a missing key or a stored null throws
 * IllegalArgumentException.
 */
package app.dialogs.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solrolio.entity.workLog.TimelineEntry.TravelTimeEntry
import java.io.Serializable

data class DeleteSingleTravelTimeDialogArgs(
  val travelTimeEntry: TravelTimeEntry
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeleteSingleTravelTimeDialogArgs {
      // Set first so the bundle can unmarshal TravelTimeEntry from the entity package when it is
      // read.
      bundle.classLoader = DeleteSingleTravelTimeDialogArgs::class.java.classLoader
      val __travelTimeEntry : TravelTimeEntry?
      if (bundle.containsKey("travelTimeEntry")) {
        // The check runs on the class, not on the stored value, so a TravelTimeEntry type that
        // cannot be stored fails every call with UnsupportedOperationException, even when the key
        // holds data.
        if (Parcelable::class.java.isAssignableFrom(TravelTimeEntry::class.java) ||
            Serializable::class.java.isAssignableFrom(TravelTimeEntry::class.java)) {
          __travelTimeEntry = bundle.get("travelTimeEntry") as TravelTimeEntry?
        } else {
          throw UnsupportedOperationException(TravelTimeEntry::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__travelTimeEntry == null) {
          throw IllegalArgumentException("Argument \"travelTimeEntry\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"travelTimeEntry\" is missing and does not have an android:defaultValue")
      }
      return DeleteSingleTravelTimeDialogArgs(__travelTimeEntry)
    }
  }
}
