/*
 * Confirmation dialog for deleting a travel time. It supplies the title and message string
 * resources, and exposes one Hilt-provided view model as both the general dialog model and the
 * delete model the base class reads.
 */
package com.solrolio.view.dialog.delete

import androidx.fragment.app.viewModels
import com.solrolio.R
import com.solrolio.viewModel.dialog.delete.DeleteTravelTimeViewModel
import dagger.hilt.android.AndroidEntryPoint
import base.DeleteDialogViewModel
import app.onboarding3.DialogViewModel

@AndroidEntryPoint
class DeleteTravelTimeDialog : Hilt_DeleteTravelTimeDialog() {
    private val viewModel: DeleteTravelTimeViewModel by viewModels()

    override val titleResId: Int = R.string.dialog_title_delete_travel_time

    override val messageResId: Int = R.string.dialog_message_delete_travel_time

    /**
     * Returns the same instance as deleteViewModel, so both roles share one state.
     */
    override val dialogViewModel: DialogViewModel
        get() = viewModel

    override val deleteViewModel: DeleteDialogViewModel
        get() = viewModel
}
