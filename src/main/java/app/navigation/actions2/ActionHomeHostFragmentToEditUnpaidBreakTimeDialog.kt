/*
 * Passes one unpaid break as the single argument of a navigation action, stored under the key
 * "unpaidBreak".
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.entity.unpaidBreak.UnpaidBreak
import java.io.Serializable

data class ActionHomeHostFragmentToEditUnpaidBreakTimeDialog(val unpaidBreak: UnpaidBreak) : NavDirections {

    override val actionId: Int = 2131361967

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The interfaces UnpaidBreak implements decide the put call, with Parcelable checked
            // first; a type implementing neither makes the getter throw, so reading the arguments
            // fails instead of returning a Bundle without the key.
            if (Parcelable::class.java.isAssignableFrom(UnpaidBreak::class.java)) {
                result.putParcelable("unpaidBreak", this.unpaidBreak as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UnpaidBreak::class.java)) {
                result.putSerializable("unpaidBreak", this.unpaidBreak as Serializable)
            } else {
                throw UnsupportedOperationException(UnpaidBreak::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
