/*
 * Describes the navigation from the home host screen to the dialog that confirms a crew deletion,
 * carrying the required crew under the key crew.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.crew.Crew
import java.io.Serializable

internal data class ActionHomeHostFragmentToConfirmDeleteCrewDialog(
    val crew: Crew
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_homeHostFragment_to_confirmDeleteCrewDialog

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Unlike the optional crew of the crew action dialog, this crew is non-null. Its type
            // must be Parcelable or Serializable, or reading arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Crew::class.java)) {
                result.putParcelable("crew", this.crew as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Crew::class.java)) {
                result.putSerializable("crew", this.crew as Serializable)
            } else {
                throw UnsupportedOperationException(Crew::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
