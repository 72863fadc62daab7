/*
 * Reads the required `payPeriodChangeMillis` Long from `SavedStateHandle` in `init` and keeps it
 * in `args`, failing fast if it is absent or null. `createArguments` passes it on under
 * "pay_period_change_date". The span key is a localized title produced lazily by
 * `PayPeriodLabelProvider`.
 */
package app.confirm

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import app.dialog.args.ConfirmPayPeriodDialogArgs
import app.onboarding3.SpanPropertiesViewModel
import app.bundle.BundleFactory

class PayPeriodConfirmViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    val resources: Resources,
    savedStateHandle: SavedStateHandle
) : SpanPropertiesViewModel(spanPropertiesBuilder) {

    /**
     * `lazy` takes the provider as its initializer, so the string is read once, on the first
     * `getSpanKey` call.
     */
    private val title by lazy(PayPeriodLabelProvider(this))
    val args: ConfirmPayPeriodDialogArgs

    init {
        if (!savedStateHandle.contains("payPeriodChangeMillis")) {
            throw IllegalArgumentException("Required argument \"payPeriodChangeMillis\" is missing and does not have an android:defaultValue")
        }
        // A primitive-style Long argument cannot be null, so a stored null is rejected here rather
        // than defaulted.
        val payPeriodChangeMillis = savedStateHandle.get<Long>("payPeriodChangeMillis")
            ?: throw IllegalArgumentException("Argument \"payPeriodChangeMillis\" of type long does not support null values")
        args = ConfirmPayPeriodDialogArgs(payPeriodChangeMillis)
    }

    override fun getSpanKey(): String = title

    override fun getSpanTitle(): String = "confirm.pay.period"

    /**
     * For example, a stored value of 86_400_000L gives a Bundle mapping "pay_period_change_date"
     * to 86_400_000L.
     */
    override fun createArguments(): Bundle = BundleFactory.createBundle(
        "pay_period_change_date" to args.payPeriodChangeMillis
    )
}
