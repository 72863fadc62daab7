/*
 * Builds `ConfirmPayPlanDialogArgs` from the `savedStateHandle` of its owner, reading
 * `oldPlanName` and then `newPlanName`. Both are `PayPeriod` values and both are required. The
 * first key that is absent or holds null stops the build with `IllegalArgumentException`, so the
 * second key is never read if the first fails. As a `Function0`, it fits the same `lazy` pattern
 * used by `ChangeRoleArgsProvider`.
 */
package app.confirm

import android.os.Parcelable
import com.solrolio.enums.PayPeriod
import app.dialog.args.ConfirmPayPlanDialogArgs
import java.io.Serializable

class PayPeriodPlanArgsProvider(
    private val owner: ConfirmPayPeriodViewModelOwner
) : Function0<ConfirmPayPlanDialogArgs> {

    /**
     * The state is read at each invoke call, so the result reflects the handle's contents at that
     * moment.
     */
    override fun invoke(): ConfirmPayPlanDialogArgs {
        val savedStateHandle = owner.savedStateHandle
        val __oldPlanNameArg : PayPeriod?
        if (true == savedStateHandle.contains("oldPlanName")) {
            // This check tests the `PayPeriod` class, not the value. An enum is always
            // Serializable, so this branch is always taken for enum types.
            val __arg : Any?
            if (Parcelable::class.java.isAssignableFrom(PayPeriod::class.java) ||
                Serializable::class.java.isAssignableFrom(PayPeriod::class.java)) {
                __arg = savedStateHandle.get<PayPeriod>("oldPlanName")
            } else {
                throw UnsupportedOperationException(PayPeriod::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null value passes the nullable cast and is caught just below. A value of another
            // type fails with ClassCastException.
            __oldPlanNameArg = __arg as PayPeriod?
            if (__oldPlanNameArg == null) {
                throw IllegalArgumentException("Argument \"oldPlanName\" is marked as non-null but was passed a null value")
            }
        } else {
            throw IllegalArgumentException("Required argument \"oldPlanName\" is missing and does not have an android:defaultValue")
        }
        val __newPlanNameArg : PayPeriod?
        if (true == savedStateHandle.contains("newPlanName")) {
            val __arg : Any?
            if (Parcelable::class.java.isAssignableFrom(PayPeriod::class.java) ||
                Serializable::class.java.isAssignableFrom(PayPeriod::class.java)) {
                __arg = savedStateHandle.get<PayPeriod>("newPlanName")
            } else {
                throw UnsupportedOperationException(PayPeriod::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            __newPlanNameArg = __arg as PayPeriod?
            if (__newPlanNameArg == null) {
                throw IllegalArgumentException("Argument \"newPlanName\" is marked as non-null but was passed a null value")
            }
        } else {
            throw IllegalArgumentException("Required argument \"newPlanName\" is missing and does not have an android:defaultValue")
        }
        // The argument order matches the constructor: old plan first, then new plan.
        return ConfirmPayPlanDialogArgs(__oldPlanNameArg, __newPlanNameArg)
    }
}
