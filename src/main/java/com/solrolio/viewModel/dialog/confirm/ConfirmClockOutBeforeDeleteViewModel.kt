/*
 * Confirmation dialog shown before a delete that first needs a clock-out; its body is one string
 * resource, loaded on first read and then cached.
 */
package com.solrolio.viewModel.dialog.confirm

import android.content.res.Resources
import app.clockin.SpanPropertiesFactory
import com.solrolio.R
import dialog.SpanDialogViewModel

class ConfirmClockOutBeforeDeleteViewModel constructor(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources,
) : SpanDialogViewModel(spanPropertiesBuilder) {

    private val spanPart by lazy {
        resources
            .getString(R.string.dialog_message_clock_out_before_delete_span_part)
    }

    /**
     * The getter returns the cached lazy string, so the resource is read only once.
     */
    override val bodyText: String get() = spanPart

    override fun getDialogTag(): String {
        return "confirm.clock.out"
    }
}
