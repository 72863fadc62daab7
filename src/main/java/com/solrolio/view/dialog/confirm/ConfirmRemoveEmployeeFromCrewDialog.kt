package com.solrolio.view.dialog.confirm

import androidx.fragment.app.viewModels
import com.solrolio.R
import app.confirm.ConfirmRemoveEmployeeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfirmRemoveEmployeeFromCrewDialog : ConfirmationBaseDialog() {
    private val dialogViewModel: ConfirmRemoveEmployeeViewModel by viewModels()
    override fun getViewModel() = dialogViewModel
    /**
     * Returns the same fragment-scoped instance as getViewModel, so the base class and this dialog
     * share one view model.
     */
    override fun getBaseViewModel() = dialogViewModel
    override fun getTitleResId(): Int = R.string.RemoveEmployee
    override fun getMessageResId(): Int = R.string.confirmRemoveEmployeeFromCrewDialogMessage
}
