/*
 * Passes a single PunchInType as the only argument of a navigation action, under the key
 * "punchInType".
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.enums.PunchInType
import java.io.Serializable

data class ActionHomeHostFragmentToPermissionListFragment(val punchInType: PunchInType) : NavDirections {

    override val actionId: Int = 2131361978

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
        val result = Bundle()
        // Parcelable is tried before Serializable; if PunchInType implements neither, building the
        // arguments throws UnsupportedOperationException instead of returning a Bundle without the
        // key. The value is non-null, so a built Bundle always has this entry.
        if (Parcelable::class.java.isAssignableFrom(PunchInType::class.java)) {
            result.putParcelable("punchInType", this.punchInType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PunchInType::class.java)) {
            result.putSerializable("punchInType", this.punchInType as Serializable)
        } else {
            throw UnsupportedOperationException(PunchInType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
