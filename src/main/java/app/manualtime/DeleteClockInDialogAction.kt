/*
 * Describes one navigation step that carries a punch and an optional overlap record. The arguments
 * getter builds a new Bundle on every read. For each value it chooses parcelable or serializable
 * storage by checking the declared class, not the runtime object.
 */
package app.manualtime

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchOverlap
import java.io.Serializable

data class DeleteClockInDialogAction(
    val punch: Punch,
    val punchOverlap: PunchOverlap?
) : NavDirections {
    override val actionId: Int get() = 2131362018

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Punch is required: if its class supports neither form, reading arguments throws
            // instead of opening the next screen without it.
            when {
                Parcelable::class.java.isAssignableFrom(Punch::class.java) -> bundle.putParcelable("punch",
                    punch as Parcelable)
                Serializable::class.java.isAssignableFrom(Punch::class.java) -> bundle.putSerializable("punch",
                    punch as Serializable)
                else -> throw UnsupportedOperationException(Punch::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            when {
                // This branch has no fallback, so a PunchOverlap class that supports neither form
                // leaves the key out; a null overlap is written under the key as null.
                Parcelable::class.java.isAssignableFrom(PunchOverlap::class.java) -> bundle.putParcelable("punchOverlap",
                    punchOverlap as Parcelable?)
                Serializable::class.java.isAssignableFrom(PunchOverlap::class.java) -> bundle.putSerializable("punchOverlap",
                    punchOverlap as Serializable?)
            }
            return bundle
        }

    override fun toString(): String =
        "ActionManuallyEnterTimeFragmentToDeleteClockInDialog(punch=$punch, punchOverlap=$punchOverlap)"
}
