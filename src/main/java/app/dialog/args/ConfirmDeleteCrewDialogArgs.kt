/*
 * Carries one Crew object to the crew deletion confirmation dialog and restores it from a Bundle.
 * fromBundle requires the crew key and a non-null value, throwing IllegalArgumentException for
 * either gap.
 */
package app.dialog.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.navargs.BundleArgs
import com.solrolio.entity.crew.Crew
import java.io.Serializable

/**
 * Arguments for ConfirmDeleteCrewDialog:
 * - crew: Crew
 */
data class ConfirmDeleteCrewDialogArgs(
    val crew: Crew
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmDeleteCrewDialogArgs {
            val crew = when {
                BundleArgs.hasKeyWithLoader(bundle, "bundle", ConfirmDeleteCrewDialogArgs::class.java, "crew") -> {
                    // Whether Crew passes this check is fixed by its class declaration; if it
                    // implements neither interface, every call throws
                    // UnsupportedOperationException even when the key is present.
                    if (Parcelable::class.java.isAssignableFrom(Crew::class.java) ||
                        Serializable::class.java.isAssignableFrom(Crew::class.java)
                    ) {
                        // A stored value of another class makes this cast throw
                        // ClassCastException.
                        bundle.get("crew") as Crew?
                    } else {
                        throw UnsupportedOperationException(
                            Crew::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
                else -> throw IllegalArgumentException(
                    "Required argument \"crew\" is missing and does not have an android:defaultValue"
                )
            } ?: throw IllegalArgumentException(
                "Argument \"crew\" is marked as non-null but was passed a null value."
            )

            return ConfirmDeleteCrewDialogArgs(crew)
        }
    }
}
