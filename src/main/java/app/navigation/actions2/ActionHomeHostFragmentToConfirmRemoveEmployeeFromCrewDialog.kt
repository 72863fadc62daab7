/*
 * Describes the navigation from the home host screen to the dialog that confirms removing an
 * employee from a crew, passing the employee as a User under the key employee.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.user.User
import java.io.Serializable

internal data class ActionHomeHostFragmentToConfirmRemoveEmployeeFromCrewDialog(
    val employee: User
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_homeHostFragment_to_confirmRemoveEmployeeFromCrewDialog

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // User is checked as a class. If it implements Parcelable it is parcelled; otherwise,
            // if it is Serializable, it is serialized; otherwise reading arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                result.putParcelable("employee", this.employee as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                result.putSerializable("employee", this.employee as Serializable)
            } else {
                throw UnsupportedOperationException(User::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
