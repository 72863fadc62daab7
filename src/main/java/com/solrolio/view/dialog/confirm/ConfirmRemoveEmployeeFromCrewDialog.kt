/*
 * Confirmation dialog for removing an employee from a crew, supplying its title and message string
 * resources and its view model.
 */
package com.solrolio.view.dialog.confirm

import androidx.fragment.app.viewModels
import com.solrolio.R
import app.confirm.ConfirmRemoveEmployeeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfirmRemoveEmployeeFromCrewDialog : Hilt_ConfirmRemoveEmployeeFromCrewDialog() {
    private val dialogViewModel: ConfirmRemoveEmployeeViewModel by viewModels()
    /**
     * viewModel and baseViewModel both return the same instance, which viewModels() creates lazily
     * and scopes to this fragment.
     */
    override val viewModel get() = dialogViewModel
    override val baseViewModel get() = dialogViewModel
    override fun getTitleResId(): Int = R.string.RemoveEmployee
    override fun getMessageResId(): Int = R.string.confirmRemoveEmployeeFromCrewDialogMessage
}
