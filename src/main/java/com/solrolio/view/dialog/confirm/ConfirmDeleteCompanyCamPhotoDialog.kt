/*
 * Asks the user to confirm deleting a photo, with delete and keep as the button labels and the
 * title and message taken from string resources.
 */
package com.solrolio.view.dialog.confirm

import androidx.fragment.app.viewModels
import app.onboarding3.EventViewModel
import app.onboarding3.SpanPropertiesViewModel
import com.solrolio.R
import app.confirm.DeleteCompanyCamPhotoViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfirmDeleteCompanyCamPhotoDialog : Hilt_ConfirmDeleteCompanyCamPhotoDialog() {

    private val viewModelDelegate = viewModels<DeleteCompanyCamPhotoViewModel>()

    override fun getTitleResId(): Int = R.string.delete_photo

    override fun getMessageResId(): Int = R.string.delete_companyCam_photo_message

    override fun getYesLabelRes(): Int = R.string.delete

    override fun getCancelLabelRes(): Int = R.string.keep

    /**
     * Both view-model getters return the same lazily created, fragment-scoped
     * DeleteCompanyCamPhotoViewModel instance, so one object fills both roles.
     */
    override val baseViewModel: EventViewModel
        get() = viewModelDelegate.value

    override val viewModel: SpanPropertiesViewModel
        get() = viewModelDelegate.value
}
