/*
 * Shows an info dialog for an employee who is working. The title and message string resources are
 * supplied through the overrides, and the dialog's event view model comes from a placeholder.
 */
package com.solrolio.view.dialog.info

import androidx.fragment.app.viewModels
import com.solrolio.R
import app.onboarding3.EventViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.viewmodel2.UnusedPlaceholderViewModel

/**
 * Employee is working info dialog
 */
@AndroidEntryPoint
class EmployeeIsWorkingDialog : Hilt_EmployeeIsWorkingDialog() {
    override fun getTitleResId() = R.string.info_title_employee_is_working
    override fun getMessageResId() = R.string.info_message_employee_is_working
    /**
     * viewModels creates UnusedPlaceholderViewModel lazily on first access, scoped to this
     * fragment, and exposes it under the EventViewModel type the base class expects.
     */
    override val baseViewModel: EventViewModel by viewModels<UnusedPlaceholderViewModel>()
}
