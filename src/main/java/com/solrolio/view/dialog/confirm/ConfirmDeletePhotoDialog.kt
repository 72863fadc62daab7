/*
 * Asks the user to confirm deleting a photo, giving the Hilt-generated base dialog a
 * fragment-scoped view model and the photo popup's title and message strings.
 */
package com.solrolio.view.dialog.confirm

import androidx.fragment.app.viewModels
import com.solrolio.R
import app.confirm.DeletePhotoViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding3.EventViewModel
import app.onboarding3.SpanPropertiesViewModel

@AndroidEntryPoint
class ConfirmDeletePhotoDialog : Hilt_ConfirmDeletePhotoDialog() {
    override val viewModel by viewModels<DeletePhotoViewModel>()

    /**
     * Exposes the delegated instance under its EventViewModel type without creating another one.
     */
    override val baseViewModel: EventViewModel get() = viewModel

    override fun getTitleResId(): Int = R.string.popup_delete_photo_title

    override fun getMessageResId(): Int = R.string.popup_delete_photo_msg

}
