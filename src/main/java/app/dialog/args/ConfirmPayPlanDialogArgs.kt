/*
 * Carries the old and new PayPeriod values to the pay plan confirmation dialog and rebuilds them
 * either from a Bundle or from a SavedStateHandle. fromSavedStateHandle copies whichever of the
 * two keys exist into a fresh Bundle and then defers to fromBundle, so both sources share the same
 * missing and null checks. fromBundle reads oldPlanName before newPlanName and throws on the first
 * one that is absent or null.
 */
package app.dialog.args

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.navargs.BundleArgs
import com.solrolio.enums.PayPeriod
import java.io.Serializable

/**
 * Arguments for ConfirmPayPlanDialog:
 * - oldPlanName: PayPeriod (enum)
 * - newPlanName: PayPeriod (enum)
 */
data class ConfirmPayPlanDialogArgs(
    val oldPlanName: PayPeriod,
    val newPlanName: PayPeriod
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmPayPlanDialogArgs {
            val oldPlanName = when {
                BundleArgs.hasKeyWithLoader(bundle, "bundle", ConfirmPayPlanDialogArgs::class.java, "oldPlanName") -> {
                    // fromSavedStateHandle compiles only if PayPeriod is Serializable, because
                    // putSerializable demands it, so this test holds and the else branch is not
                    // reached.
                    if (Parcelable::class.java.isAssignableFrom(PayPeriod::class.java) ||
                        Serializable::class.java.isAssignableFrom(PayPeriod::class.java)
                    ) {
                        bundle.get("oldPlanName") as PayPeriod?
                    } else {
                        throw UnsupportedOperationException(
                            PayPeriod::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
                else -> throw IllegalArgumentException(
                    "Required argument \"oldPlanName\" is missing and does not have an android:defaultValue"
                )
            } ?: throw IllegalArgumentException(
                "Argument \"oldPlanName\" is marked as non-null but was passed a null value."
            )

            val newPlanName = when {
                // newPlanName is checked with containsKey directly rather than through
                // BundleArgs.hasKeyWithLoader.
                bundle.containsKey("newPlanName") -> {
                    if (Parcelable::class.java.isAssignableFrom(PayPeriod::class.java) ||
                        Serializable::class.java.isAssignableFrom(PayPeriod::class.java)
                    ) {
                        bundle.get("newPlanName") as PayPeriod?
                    } else {
                        throw UnsupportedOperationException(
                            PayPeriod::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
                else -> throw IllegalArgumentException(
                    "Required argument \"newPlanName\" is missing and does not have an android:defaultValue"
                )
            } ?: throw IllegalArgumentException(
                "Argument \"newPlanName\" is marked as non-null but was passed a null value."
            )

            return ConfirmPayPlanDialogArgs(oldPlanName, newPlanName)
        }

        /** The same two required plans, read from the view model's saved state. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmPayPlanDialogArgs {
            val bundle = Bundle()
            // Absent keys are skipped, not stored as null, so fromBundle reports them as missing;
            // a key present with a null value is copied as null and reported under the non-null
            // rule instead.
            for (key in listOf("oldPlanName", "newPlanName")) {
                // Example: a handle holding only newPlanName produces a bundle with one key, and
                // fromBundle throws the missing oldPlanName error.
                if (savedStateHandle.contains(key)) bundle.putSerializable(key, savedStateHandle.get<PayPeriod>(key))
            }
            return fromBundle(bundle)
        }
    }
}
