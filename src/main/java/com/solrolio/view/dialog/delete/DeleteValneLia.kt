/*
 * Confirmation dialog for deleting a punch, returning title and message resources from overridden
 * getters and using a fragment-scoped DeletePunchConfirmation view model.
 */
package com.solrolio.view.dialog.delete

import androidx.fragment.app.viewModels
import app.confirm.dialog.DeletePunchConfirmation
import com.solrolio.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteValneLia : Hilt_DeleteValneLia() {
    override val viewModel: DeletePunchConfirmation by viewModels()
    override fun getTitleResId() = R.string.deletePunch
    override fun getMessageResId() = R.string.deletePunchAreYouSure
    /**
     * Not an override; exposes viewModel under a second name.
     */
    val dialogViewModel: DeletePunchConfirmation get() = viewModel
}
