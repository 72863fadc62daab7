/*
 * Confirms resetting employee settings. It has a fixed dialog key and a message that is read once
 * from the R.string.empty resource and then cached by the lazy.
 */
package com.solrolio.viewModel.dialog.confirm

import android.content.res.Resources
import app.clockin.SpanPropertiesFactory
import com.solrolio.R
import dialog.SpanDialogViewModel

class ConfirmResetEmployeeSettingsViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources
) : SpanDialogViewModel(spanPropertiesBuilder = spanPropertiesBuilder) {
    private val message: Lazy<String> = lazy {
        resources.getString(R.string.empty)
    }

    override fun dialogKey(): String = "confirm.reset.settings"

    override fun buildMessage(): String = message.value
}
