/*
 * Confirmation dialog for deleting a project, pairing its title and message resources with a
 * fragment-scoped DeleteProjectIdConfirmation view model.
 */
package com.solrolio.view.dialog.delete

import androidx.fragment.app.viewModels
import app.confirm.dialog.DeleteProjectIdConfirmation
import com.solrolio.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteProjectDialog : Hilt_DeleteProjectDialog() {
    override val viewModel: DeleteProjectIdConfirmation by viewModels()
    override val titleResId = R.string.deleteProject
    override val messageResId = R.string.deleteProjectAreYouSure
    /**
     * Forwards to viewModel, so no second instance is created.
     */
    override val dialogViewModel: DeleteProjectIdConfirmation get() = viewModel
}
