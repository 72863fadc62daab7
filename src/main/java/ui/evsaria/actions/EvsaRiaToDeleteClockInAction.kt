/*
 * Navigation direction from the EvsaRia fragment to the delete clock-in dialog. It packs a
 * required punch and an optional overlap into the Bundle that the destination reads. For each
 * value, arguments chooses Parcelable or Serializable storage by a runtime check on the class.
 */
package ui.evsaria.actions

import android.os.Bundle
import android.os.Parcelable
import com.solrolio.R
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchOverlap
import java.io.Serializable
import androidx.navigation.NavDirections

internal data class EvsaRiaToDeleteClockInAction(val punch: Punch, val punchOverlap: PunchOverlap?) :
    NavDirections {
    override val actionId: Int get() {
        return R.id.action_evsaRiaFragment_to_deleteClockInDialog
    }

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Punch is required, so if its class is neither Parcelable nor Serializable, reading
        // arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Punch::class.java)) {
            result.putParcelable("punch", this.punch as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Punch::class.java)) {
            result.putSerializable("punch", this.punch as Serializable)
        } else {
            throw UnsupportedOperationException(Punch::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // If the overlap's type is neither Parcelable nor Serializable, the key is left out
        // without any error. A null overlap is stored as a null value under its key.
        if (Parcelable::class.java.isAssignableFrom(PunchOverlap::class.java)) {
            result.putParcelable("punchOverlap", this.punchOverlap as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PunchOverlap::class.java)) {
            result.putSerializable("punchOverlap", this.punchOverlap as Serializable?)
        }
        return result
    }

    override fun toString(): String {
        return "ActionEvsaRiaFragmentToDeleteClockInDialog(punch=" + punch + ", punchOverlap=" + punchOverlap + ")"
    }
}
