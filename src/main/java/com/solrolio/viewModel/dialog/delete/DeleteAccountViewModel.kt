/*
 * Supplies a delete-account dialog with a message read lazily from a string resource on first
 * access and a fixed confirmation key string.
 */
package com.solrolio.viewModel.dialog.delete

import android.content.res.Resources
import base.DeleteDialogViewModel
import com.solrolio.R
import app.clockin.SpanPropertiesFactory

class DeleteAccountViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources
) : DeleteDialogViewModel(spanPropertiesBuilder) {

    override val message: String by lazy {
        resources.getString(R.string.dialog_message_span_delete_account)
    }

    override val confirmationKey: String
        get() = "delete.project.confirmation"
}
