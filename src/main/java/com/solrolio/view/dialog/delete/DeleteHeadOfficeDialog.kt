/*
 * Confirmation dialog for deleting an office, with title and message resources and a
 * fragment-scoped DeleteProjectByIdConfirmation view model.
 */
package com.solrolio.view.dialog.delete

import androidx.fragment.app.viewModels
import app.confirm.dialog.DeleteProjectByIdConfirmation
import com.solrolio.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteHeadOfficeDialog : Hilt_DeleteHeadOfficeDialog() {
    override val viewModel: DeleteProjectByIdConfirmation by viewModels()
    override val titleResId = R.string.deleteOffice
    override val messageResId = R.string.deleteOfficeAreYouSure
    /**
     * Returns the viewModel instance itself, so both names read the same state.
     */
    override val dialogViewModel: DeleteProjectByIdConfirmation get() = viewModel
}
