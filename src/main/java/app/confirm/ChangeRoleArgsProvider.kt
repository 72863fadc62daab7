/*
 * Builds the role-change dialog arguments from the `savedStateHandle` of a `RoleChangeViewModel`,
 * which hands an instance of this class to `lazy`. So `invoke` runs when `args` is first read, not
 * when the view model is built. It reads two required keys in turn: `changeActionType`, then
 * `userName`. It throws `IllegalArgumentException` on the first key that is absent or holds null,
 * so no dialog args are ever built from partial state.
 */
package app.confirm

import android.os.Parcelable
import com.solrolio.enums.ChangeUserRoleActionType
import app.dialog.args.ConfirmChangeUserRoleDialogArgs
import java.io.Serializable

class ChangeRoleArgsProvider(
    private val owner: RoleChangeViewModel
) : Function0<ConfirmChangeUserRoleDialogArgs> {

    override fun invoke(): ConfirmChangeUserRoleDialogArgs {
        val savedStateHandle = owner.savedStateHandle
        val __changeActionTypeArg : ChangeUserRoleActionType?
        if (true == savedStateHandle.contains("changeActionType")) {
            // The Parcelable/Serializable test checks the class, not the stored value, so its
            // result is fixed for the type. Kotlin enums extend java.lang.Enum, which implements
            // Serializable, so an enum type always takes the first branch.
            val __arg : Any?
            if (Parcelable::class.java.isAssignableFrom(ChangeUserRoleActionType::class.java) ||
                Serializable::class.java.isAssignableFrom(ChangeUserRoleActionType::class.java)) {
                __arg = savedStateHandle.get<ChangeUserRoleActionType>("changeActionType")
            } else {
                throw UnsupportedOperationException(ChangeUserRoleActionType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast to a nullable type lets a stored null through to the check below. A value
            // of some other type under this key fails here with ClassCastException.
            __changeActionTypeArg = __arg as ChangeUserRoleActionType?
            if (__changeActionTypeArg == null) {
                throw IllegalArgumentException("Argument \"changeActionType\" is marked as non-null but was passed a null value")
            }
        } else {
            // An absent key and a key holding null get different messages, so the log shows which
            // case happened.
            throw IllegalArgumentException("Required argument \"changeActionType\" is missing and does not have an android:defaultValue")
        }
        val __userNameArg : String?
        if (true == savedStateHandle.contains("userName")) {
            // String needs no Parcelable/Serializable check, so the value is read directly.
            __userNameArg = savedStateHandle.get<String>("userName")
            if (__userNameArg == null) {
                throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value")
            }
        } else {
            throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
        }
        return ConfirmChangeUserRoleDialogArgs(__changeActionTypeArg, __userNameArg)
    }
}
