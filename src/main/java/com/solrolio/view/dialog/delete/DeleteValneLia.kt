package com.solrolio.view.dialog.delete

import androidx.fragment.app.viewModels
import app.confirm.dialog.DeletePunchConfirmation
import com.solrolio.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteValneLia : BaseDeleteConfirmationDialog() {
    override val viewModel: DeletePunchConfirmation by viewModels()
    override val titleResId = R.string.deletePunch
    override val messageResId = R.string.deletePunchAreYouSure
    /**
     * Must stay a getter so the view model is created only on first use.
     */
    override val dialogViewModel: DeletePunchConfirmation get() = viewModel
}
