/*
 * Rebuilds the travel time bottom sheet's single required argument from a navigation Bundle.
 * fromBundle either returns a complete object or throws; it never returns one with a missing
 * entry.
 */
package ui.travel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solrolio.entity.workLog.TimelineEntry
import java.io.Serializable

data class AssignTravelTimeBottomSheetDialogArgs(
    val travelTimeEntry: TimelineEntry.TravelTimeEntry,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssignTravelTimeBottomSheetDialogArgs {
            // Sets the class loader so the stored Parcelable or Serializable value can be
            // unmarshalled with the app's own classes.
            bundle.setClassLoader(AssignTravelTimeBottomSheetDialogArgs::class.java.classLoader)
            val __travelTimeEntry : TimelineEntry.TravelTimeEntry?
            if (bundle.containsKey("travelTimeEntry")) {
                // Checks the declared type at runtime. If TravelTimeEntry implemented neither
                // interface, an UnsupportedOperationException would be thrown instead of reading
                // the value.
                if (Parcelable::class.java.isAssignableFrom(TimelineEntry.TravelTimeEntry::class.java) ||
                            Serializable::class.java.isAssignableFrom(TimelineEntry.TravelTimeEntry::class.java)) {
                    // Cast to the nullable type so an explicitly stored null reaches the check
                    // below instead of failing here.
                    __travelTimeEntry = bundle.get("travelTimeEntry") as TimelineEntry.TravelTimeEntry?
                } else {
                    throw UnsupportedOperationException(TimelineEntry.TravelTimeEntry::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here. An absent key fails separately
                // below, each with its own IllegalArgumentException message.
                if (__travelTimeEntry  == null) {
                    throw IllegalArgumentException("Argument \"travelTimeEntry\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"travelTimeEntry\" is missing and does not have an android:defaultValue")
            }
            return AssignTravelTimeBottomSheetDialogArgs(__travelTimeEntry)
        }
    }
}
