/*
 * Confirms logout. It reports a fixed dialog key and a message string that is read from resources
 * on the first buildMessage call and then served from the lazy cache.
 */
package com.solrolio.viewModel.dialog.confirm

import android.content.res.Resources
import app.clockin.SpanPropertiesFactory
import com.solrolio.R
import dialog.SpanDialogViewModel

class ConfirmLogoutViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources
) : SpanDialogViewModel(spanPropertiesBuilder = spanPropertiesBuilder) {
    private val message: Lazy<String> = lazy {
        resources.getString(R.string.dialog_message_span_logout)
    }

    override fun dialogKey(): String = "confirm.logout"


    override fun buildMessage(): String = message.value
}
