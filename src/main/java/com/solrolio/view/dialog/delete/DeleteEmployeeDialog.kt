/*
 * Confirmation dialog for deleting an employee, supplying its title and message string resources
 * through overridden getters.
 */
package com.solrolio.view.dialog.delete

import androidx.fragment.app.viewModels
import app.confirm.dialog.DeleteEmployeeConfirmation
import com.solrolio.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteEmployeeDialog : Hilt_DeleteEmployeeDialog() {

    /**
     * Created lazily on first access and scoped to this fragment, so it outlives configuration
     * changes.
     */
    override val viewModel: DeleteEmployeeConfirmation by viewModels()
    override fun getTitleResId(): Int = R.string.deleteEmployee
    override fun getMessageResId(): Int = R.string.deleteEmployeeAreYouSure
    val dialogViewModel: DeleteEmployeeConfirmation get() = viewModel
}
