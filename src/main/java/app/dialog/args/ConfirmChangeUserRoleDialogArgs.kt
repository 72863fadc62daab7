/*
 * Holds the two navigation arguments of the role-change confirmation dialog and rebuilds them from
 * a Bundle. fromBundle reads changeActionType first, then userName, and throws as soon as either
 * is absent or null, so a returned object always has both values set. Being a data class
 * implementing NavArgs, its equality and copy follow the two fields.
 */
package app.dialog.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.navargs.BundleArgs
import com.solrolio.enums.ChangeUserRoleActionType
import java.io.Serializable

/**
 * Arguments for ConfirmChangeUserRoleDialog:
 * - changeActionType: ChangeUserRoleActionType
 * - userName: String
 */
data class ConfirmChangeUserRoleDialogArgs(
    val changeActionType: ChangeUserRoleActionType,
    val userName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmChangeUserRoleDialogArgs {
            // changeActionType is read only when BundleArgs.hasKeyWithLoader answers true;
            // otherwise the missing-argument error is thrown before userName is looked at.
            val changeActionType = when {
                BundleArgs.hasKeyWithLoader(bundle, "bundle", ConfirmChangeUserRoleDialogArgs::class.java, "changeActionType") -> {
                    // If ChangeUserRoleActionType is an enum this test passes, since every Java
                    // enum implements Serializable.
                    if (Parcelable::class.java.isAssignableFrom(ChangeUserRoleActionType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ChangeUserRoleActionType::class.java)
                    ) {
                        // A stored value of another type fails this cast with ClassCastException;
                        // a stored null yields null and reaches the elvis below.
                        bundle.get("changeActionType") as ChangeUserRoleActionType?
                    } else {
                        throw UnsupportedOperationException(
                            ChangeUserRoleActionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
                else -> throw IllegalArgumentException(
                    "Required argument \"changeActionType\" is missing and does not have an android:defaultValue"
                )
            } ?: throw IllegalArgumentException(
                "Argument \"changeActionType\" is marked as non-null but was passed a null value."
            )

            val userName = when {
                // Example: a bundle holding userName mapped to null passes containsKey, getString
                // returns null, and the non-null IllegalArgumentException is thrown.
                bundle.containsKey("userName") -> bundle.getString("userName")
                else -> throw IllegalArgumentException(
                    "Required argument \"userName\" is missing and does not have an android:defaultValue"
                )
            } ?: throw IllegalArgumentException(
                "Argument \"userName\" is marked as non-null but was passed a null value."
            )

            return ConfirmChangeUserRoleDialogArgs(changeActionType, userName)
        }
    }
}
