/*
 * Describes the navigation from the home host screen to the crew action dialog, carrying a user
 * array, a dialog type and an optional crew. The navigation component reads actionId to pick the
 * destination and arguments to fill it. Each read of arguments builds a fresh Bundle whose keys
 * match the constructor property names.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.crew.Crew
import com.solrolio.entity.user.User
import com.solrolio.enums.ActionCrewDialogType
import java.io.Serializable

internal data class ActionHomeHostFragmentToActionCrewDialog(
    val usersList: Array<User>,
    val dialogType: ActionCrewDialogType,
    val crew: Crew?
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_homeHostFragment_to_actionCrewDialog

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The cast requires User to implement Parcelable; otherwise reading arguments throws
            // ClassCastException.
            result.putParcelableArray("usersList", this.usersList as Array<out Parcelable>)
            // The check runs on the declared class, not on the value. An enum that doesn't
            // implement Parcelable takes the Serializable branch, since every Java enum is
            // Serializable, so the exception fires only for a type that is neither.
            if (Parcelable::class.java.isAssignableFrom(ActionCrewDialogType::class.java)) {
                result.putParcelable("dialogType", this.dialogType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ActionCrewDialogType::class.java)) {
                result.putSerializable("dialogType", this.dialogType as Serializable)
            } else {
                throw UnsupportedOperationException(ActionCrewDialogType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // There is no else branch here, so if Crew is neither Parcelable nor Serializable the
            // crew key is simply left out. A null crew is written as a null entry.
            if (Parcelable::class.java.isAssignableFrom(Crew::class.java)) {
                result.putParcelable("crew", this.crew as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Crew::class.java)) {
                result.putSerializable("crew", this.crew as Serializable?)
            }
            return result
        }
}
