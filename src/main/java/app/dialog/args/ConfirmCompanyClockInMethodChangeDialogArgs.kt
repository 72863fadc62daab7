/*
 * Wraps the single PunchInType argument of the company clock-in method confirmation dialog.
 * fromBundle returns an instance only when punchInType is present and non-null, throwing
 * IllegalArgumentException otherwise, so the non-null field holds in every instance it builds.
 */
package app.dialog.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.navargs.BundleArgs
import com.solrolio.enums.PunchInType
import java.io.Serializable

/**
 * Arguments for ConfirmCompanyClockInMethodChangeDialog:
 * - punchInType: PunchInType (enum)
 */
data class ConfirmCompanyClockInMethodChangeDialogArgs(
    val punchInType: PunchInType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmCompanyClockInMethodChangeDialogArgs {
            val punchInType = when {
                BundleArgs.hasKeyWithLoader(bundle, "bundle", ConfirmCompanyClockInMethodChangeDialogArgs::class.java, "punchInType") -> {
                    // The Parcelable-or-Serializable test depends only on the class, not on the
                    // bundle; for an enum it always passes since Enum implements Serializable.
                    if (Parcelable::class.java.isAssignableFrom(PunchInType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PunchInType::class.java)
                    ) {
                        // Bundle.get returns the stored object untyped, so a value that is not a
                        // PunchInType fails here with ClassCastException rather than an
                        // IllegalArgumentException.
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

            return ConfirmCompanyClockInMethodChangeDialogArgs(punchInType)
        }
    }
}
