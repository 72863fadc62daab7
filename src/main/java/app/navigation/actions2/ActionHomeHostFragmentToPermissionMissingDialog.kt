/*
 * Builds the arguments for a navigation action from a PunchInType and an ownership flag, stored
 * under "clockInType" and "isOwner"; the key comes from the property name clockInType, not from
 * the type's name.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.enums.PunchInType
import java.io.Serializable

data class ActionHomeHostFragmentToPermissionMissingDialog(val clockInType: PunchInType,val isOwner:Boolean) : NavDirections {

    override val actionId: Int = 2131361979

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
        val result = Bundle()
        // If PunchInType implements neither interface, the getter throws here, before the isOwner
        // flag is added.
        if (Parcelable::class.java.isAssignableFrom(PunchInType::class.java)) {
            result.putParcelable("clockInType", this.clockInType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PunchInType::class.java)) {
            result.putSerializable("clockInType", this.clockInType as Serializable)
        } else {
            throw UnsupportedOperationException(PunchInType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isOwner", this.isOwner)
        return result
    }
}
