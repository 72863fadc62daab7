/*
 * Backs a pay period confirmation dialog. It reads a required millisecond timestamp from the saved
 * state during construction and hands it back in savedArgs. The message comes from payPeriodText,
 * which is computed on the first buildMessage call.
 */
package com.solrolio.viewModel.dialog.confirm

import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import args.PayPeriodArgs
import dialog.SpanDialogViewModel

class ConfirmPayPeriodViewModel(
    private val resources: Resources,
    savedStateHandle: SavedStateHandle,
    spanPropertiesBuilder: SpanPropertiesFactory
) : SpanDialogViewModel(spanPropertiesBuilder = spanPropertiesBuilder) {
    private val message: Lazy<String> = lazy { payPeriodText(resources) }

    // Reads the required navigation argument from the saved state.
    private val args: PayPeriodArgs = run {
        // A missing key and a stored null both fail construction with IllegalArgumentException, so
        // this view model cannot exist without the timestamp.
        if (!savedStateHandle.contains("payPeriodChangeMillis")) {
            throw IllegalArgumentException("Required argument \"payPeriodChangeMillis\" is missing and does not have an android:defaultValue")
        }
        val payPeriodChangeMillis = savedStateHandle.get<Long>("payPeriodChangeMillis")
            ?: throw IllegalArgumentException("Argument \"payPeriodChangeMillis\" of type long does not support null values")
        PayPeriodArgs(payPeriodChangeMillis = payPeriodChangeMillis)
    }

    override fun dialogKey(): String = "confirm.pay.period"

    /**
     * The outgoing key is pay_period_change_date, not the incoming payPeriodChangeMillis.
     */
    override fun savedArgs(): Bundle? = bundleOf(
        "pay_period_change_date" to args.payPeriodChangeMillis
    )

    override fun buildMessage(): String = message.value
}
