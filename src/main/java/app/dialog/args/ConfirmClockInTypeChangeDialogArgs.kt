/*
 * Carries an owner name and a PunchInType to the clock-in type confirmation dialog, rebuilt from a
 * Bundle by fromBundle. ownerName is read before punchInType, so when both are missing the error
 * names ownerName. Each value must be present and non-null; otherwise an IllegalArgumentException
 * names the argument and the rule that failed.
 */
package app.dialog.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.navargs.BundleArgs
import com.solrolio.enums.PunchInType
import java.io.Serializable

/**
 * Arguments for ConfirmClockInTypeChangeDialog:
 * - ownerName: String
 * - punchInType: PunchInType (enum)
 */
data class ConfirmClockInTypeChangeDialogArgs(
    val ownerName: String,
    val punchInType: PunchInType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmClockInTypeChangeDialogArgs {
            val ownerName = when {
                // Only ownerName goes through BundleArgs.hasKeyWithLoader; punchInType below uses
                // plain containsKey.
                BundleArgs.hasKeyWithLoader(bundle, "bundle", ConfirmClockInTypeChangeDialogArgs::class.java, "ownerName") -> {
                    // getString gives null both for a stored null and for a value of another type,
                    // and either case ends in the non-null error.
                    bundle.getString("ownerName")
                }
                else -> throw IllegalArgumentException(
                    "Required argument \"ownerName\" is missing and does not have an android:defaultValue"
                )
            } ?: throw IllegalArgumentException(
                "Argument \"ownerName\" is marked as non-null but was passed a null value."
            )

            val punchInType = when {
                bundle.containsKey("punchInType") -> {
                    if (Parcelable::class.java.isAssignableFrom(PunchInType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PunchInType::class.java)
                    ) {
                        // An enum type passes the check above because Enum implements
                        // Serializable; a value of a different class here throws
                        // ClassCastException from the cast.
                        bundle.get("punchInType") as PunchInType?
                    } else {
                        throw UnsupportedOperationException(
                            PunchInType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
                else -> throw IllegalArgumentException(
                    "Required argument \"punchInType\" is missing and does not have an android:defaultValue"
                )
            } ?: throw IllegalArgumentException(
                "Argument \"punchInType\" is marked as non-null but was passed a null value."
            )

            return ConfirmClockInTypeChangeDialogArgs(ownerName, punchInType)
        }
    }
}
