/*
 * Navigation directions that carry one required punch to the destination behind
 * actionToDeleteValneLia; each read of arguments builds a fresh Bundle under the key "punch".
 */
package app.edittime.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.punch.Punch
import java.io.Serializable

class ActionToDeleteValneLia(
    public val punch: Punch
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionToDeleteValneLia

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // putParcelable is tried first, so a class that is both Parcelable and Serializable is
            // parcelled; a class that is neither throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Punch::class.java)) {
                result.putParcelable("punch", this.punch as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Punch::class.java)) {
                result.putSerializable("punch", this.punch as Serializable)
            } else {
                throw UnsupportedOperationException(Punch::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so an instance of a subclass never equals this one.
        if (other == null || this::class != other::class) return false

        other as ActionToDeleteValneLia

        if (punch != other.punch) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals, which compares only punch, so equal directions hash alike.
        return punch.hashCode()
    }

    override fun toString(): String {
        return "ActionEditTimeFragmentToDeleteValneLia(punch=$punch)"
    }
}
