package com.solrolio.view.dialog.delete

import androidx.fragment.app.viewModels
import app.confirm.dialog.DeleteEmployeeConfirmation
import com.solrolio.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteEmployeeDialog : BaseDeleteConfirmationDialog() {

    override val viewModel: DeleteEmployeeConfirmation by viewModels()
    override val titleResId = R.string.deleteEmployee
    override val messageResId = R.string.deleteEmployeeAreYouSure
    /**
     * A getter, not an initializer: touching the lazy view model during construction fails before
     * the fragment is attached.
     */
    override val dialogViewModel: DeleteEmployeeConfirmation get() = viewModel
}
