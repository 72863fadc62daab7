/*
 * Holds a Long millisecond value for the pay period confirmation dialog; fromBundle only checks
 * that the key exists, since a primitive Long cannot be null and needs no non-null guard.
 */
package app.dialog.args

import android.os.Bundle
import androidx.navigation.NavArgs
import app.navargs.BundleArgs

/**
 * Arguments for ConfirmPayPeriodDialog:
 * - payPeriodChangeMillis: Long
 */
data class ConfirmPayPeriodDialogArgs(
    val payPeriodChangeMillis: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmPayPeriodDialogArgs {
            val payPeriodChangeMillis = when {
                BundleArgs.hasKeyWithLoader(bundle, "bundle", ConfirmPayPeriodDialogArgs::class.java, "payPeriodChangeMillis") -> {
                    // Bundle.getLong falls back to 0L if payPeriodChangeMillis maps to a non-long
                    // value, so such a bundle yields 0 rather than an error.
                    bundle.getLong("payPeriodChangeMillis")
                }
                else -> throw IllegalArgumentException(
                    "Required argument \"payPeriodChangeMillis\" is missing and does not have an android:defaultValue"
                )
            }

            return ConfirmPayPeriodDialogArgs(payPeriodChangeMillis)
        }
    }
}
