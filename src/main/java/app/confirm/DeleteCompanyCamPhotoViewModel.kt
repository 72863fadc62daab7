/*
 * Supplies the confirmation dialog's text for deleting a photo: the span key is a localized
 * description string, read once on first use, and the span title is a fixed key.
 */
package app.confirm

import android.content.res.Resources
import app.clockin.SpanPropertiesFactory
import app.onboarding3.SpanPropertiesViewModel
import com.solrolio.R

class DeleteCompanyCamPhotoViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    resources: Resources,
) : SpanPropertiesViewModel(spanPropertiesBuilder) {

    /**
     * Lazy, so the resource lookup happens on first call to getSpanKey and the result is reused
     * afterwards.
     */
    private val title by lazy { resources.getString(R.string.company_confirm_delete_photo_from_cc_description) }

    override fun getSpanKey() = title

    override fun getSpanTitle() = "confirm.delete.company.cam.photo"

}
