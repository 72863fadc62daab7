/*
 * Confirmation dialog for deleting a photo; the body is the span part string resource, loaded once
 * on first access, and the dialog is identified by the tag "confirm.delete.photo".
 */
package com.solrolio.viewModel.dialog.confirm

import android.content.res.Resources
import app.clockin.SpanPropertiesFactory
import com.solrolio.R
import dialog.SpanDialogViewModel

class ConfirmDeletePhotoViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources,
) : SpanDialogViewModel(spanPropertiesBuilder) {

    override val bodyText: String by lazy {
        resources.getString(R.string.fr_photo_delete_description_span_part)
    }

    override fun getDialogTag(): String {
        return "confirm.delete.photo"
    }
}
