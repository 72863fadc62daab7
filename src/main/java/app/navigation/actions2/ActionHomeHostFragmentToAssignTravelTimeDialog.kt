/*
 * Describes the navigation from the home host screen to the travel-time assignment dialog, passing
 * one required TravelTimeEntry under the key travelTimeEntry. The destination comes from actionId
 * and the payload from arguments, which builds a new Bundle on each read.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.workLog.TimelineEntry.TravelTimeEntry
import java.io.Serializable

internal data class ActionHomeHostFragmentToAssignTravelTimeDialog(
    val travelTimeEntry: TravelTimeEntry
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_homeHostFragment_to_assignTravelTimeDialog

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable wins when TravelTimeEntry implements both interfaces. If it implements
            // neither, reading arguments throws rather than sending the dialog without its entry.
            if (Parcelable::class.java.isAssignableFrom(TravelTimeEntry::class.java)) {
                result.putParcelable("travelTimeEntry", this.travelTimeEntry as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TravelTimeEntry::class.java)) {
                result.putSerializable("travelTimeEntry", this.travelTimeEntry as Serializable)
            } else {
                throw UnsupportedOperationException(TravelTimeEntry::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
