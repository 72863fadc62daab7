/*
 * Centered confirmation dialog for resetting an employee's settings, giving its title and message
 * string resources and a ConfirmResetSettingsViewModel.
 */
package com.solrolio.view.dialog.confirm

import androidx.fragment.app.viewModels
import com.solrolio.R
import app.confirm.ConfirmResetSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfirmResetEmployeeSettingsDialog : Hilt_ConfirmResetEmployeeSettingsDialog() {
    private val dialogViewModel: ConfirmResetSettingsViewModel by viewModels()
    /**
     * Both overrides return the single instance that viewModels() creates on first access, scoped
     * to this fragment.
     */
    override val viewModel get() = dialogViewModel
    override val baseViewModel get() = dialogViewModel
    override fun getTitleResId(): Int = R.string.ResetSettings
    override fun getMessageResId(): Int = R.string.confirmResetEmployeeSettingsDialogMessage
    override fun isCenteredDialog(): Boolean = true
}
