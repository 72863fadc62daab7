/*
 * Navigation directions that carry a punch and an optional overlap. arguments builds a new Bundle
 * on each access and picks Parcelable or Serializable storage by checking each entity class at
 * runtime.
 */
package valnelia

import android.os.Bundle
import android.os.Parcelable
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchOverlap
import androidx.navigation.NavDirections
import java.io.Serializable

data class PunchOverlapDeleteArgs(
    val punch: Punch,
    val punchOverlap: PunchOverlap?
) : NavDirections {
    // Navigation action id
    override val actionId: Int get() =
        2131362123

    override val arguments: Bundle get() {
        return Bundle().apply {
            when {
                Parcelable::class.java.isAssignableFrom(Punch::class.java) -> {
                    putParcelable("punch", punch as Parcelable)
                }

                Serializable::class.java.isAssignableFrom(Punch::class.java) -> {
                    putSerializable("punch", punch as Serializable)
                }

                else -> {
                    // Punch is required, so a class that is neither Parcelable nor Serializable
                    // fails here rather than producing a bundle without it.
                    throw UnsupportedOperationException(
                        Punch::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

            when {
                // The overlap may be null and is stored as null. If its class supports neither
                // interface, the key is left out with no error.
                Parcelable::class.java.isAssignableFrom(PunchOverlap::class.java) -> {
                    putParcelable("punchOverlap", punchOverlap as Parcelable?)
                }

                Serializable::class.java.isAssignableFrom(PunchOverlap::class.java) -> {
                    putSerializable("punchOverlap", punchOverlap as Serializable?)
                }
            }
        }
    }

    override fun toString(): String =
        "ActionPunchOverlapInfoDialogToDeleteClockInDialog(punch=$punch, punchOverlap=$punchOverlap)"
}
