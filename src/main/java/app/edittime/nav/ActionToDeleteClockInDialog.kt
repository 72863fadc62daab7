/*
 * Navigation directions to the delete-clock-in dialog that carry a required punch and an optional
 * overlap, and build a new argument Bundle on each read of arguments. The navigation controller
 * reads actionId and arguments. equals and hashCode compare the two carried values, so two
 * directions holding equal values are interchangeable.
 */
package app.edittime.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchOverlap
import java.io.Serializable

class ActionToDeleteClockInDialog(
    public val punch: Punch,
    public val punchOverlap: PunchOverlap?
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionToDeleteClockInDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Checks the Punch class rather than the instance, so the storage method is fixed for
            // the type; a class that is neither Parcelable nor Serializable throws here.
            if (Parcelable::class.java.isAssignableFrom(Punch::class.java)) {
                result.putParcelable("punch", this.punch as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Punch::class.java)) {
                result.putSerializable("punch", this.punch as Serializable)
            } else {
                throw UnsupportedOperationException(Punch::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike punch, this has no else branch: if PunchOverlap is neither type the key is
            // simply left out, and a null overlap is stored as a null value.
            if (Parcelable::class.java.isAssignableFrom(PunchOverlap::class.java)) {
                result.putParcelable("punchOverlap", this.punchOverlap as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PunchOverlap::class.java)) {
                result.putSerializable("punchOverlap", this.punchOverlap as Serializable?)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionToDeleteClockInDialog

        if (punch != other.punch) return false
        if (punchOverlap != other.punchOverlap) return false

        return true
    }

    override fun hashCode(): Int {
        var result = punch.hashCode()
        // Example: a punch hash of 5 and a null overlap give 31 * 5 + 0 = 155.
        result = 31 * result + (punchOverlap?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionEditTimeFragmentToDeleteClockInDialog(punch=$punch, punchOverlap=$punchOverlap)"
    }
}
