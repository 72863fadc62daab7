/*
 * Carries one User, the employee to remove, to the crew removal confirmation dialog. fromBundle
 * demands the employee key and a non-null value, throwing IllegalArgumentException otherwise, and
 * returns an instance wrapping that object.
 */
package app.dialog.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.navargs.BundleArgs
import com.solrolio.entity.user.User
import java.io.Serializable

/**
 * Arguments for ConfirmRemoveEmployeeFromCrewDialog:
 * - employee: User
 */
data class ConfirmRemoveEmployeeFromCrewDialogArgs(
    val employee: User
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmRemoveEmployeeFromCrewDialogArgs {
            val employee = when {
                BundleArgs.hasKeyWithLoader(bundle, "bundle", ConfirmRemoveEmployeeFromCrewDialogArgs::class.java, "employee") -> {
                    // This test checks the User class, not the stored value; if User implements
                    // neither Parcelable nor Serializable, every call throws
                    // UnsupportedOperationException.
                    if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
                        Serializable::class.java.isAssignableFrom(User::class.java)
                    ) {
                        // A value stored under employee that is not a User throws
                        // ClassCastException from this cast.
                        bundle.get("employee") as User?
                    } else {
                        throw UnsupportedOperationException(
                            User::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
                else -> throw IllegalArgumentException(
                    "Required argument \"employee\" is missing and does not have an android:defaultValue"
                )
            } ?: throw IllegalArgumentException(
                "Argument \"employee\" is marked as non-null but was passed a null value."
            )

            return ConfirmRemoveEmployeeFromCrewDialogArgs(employee)
        }
    }
}
