/*
 * Supplies the logout confirmation title and message resources, and a LogoutConfirmViewModel, to
 * the generated base dialog.
 */
package com.solrolio.view.dialog.confirm

import androidx.fragment.app.viewModels
import com.solrolio.R
import app.confirm.LogoutConfirmViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding3.EventViewModel

/**
 * Диалог подтверждения выхода из аккаунта.
 */
@AndroidEntryPoint
class ConfirmLogoutDialog : Hilt_ConfirmLogoutDialog() {

    override val viewModel: LogoutConfirmViewModel by viewModels()

    override fun getTitleResId(): Int {
        return R.string.confirm_logout_title
    }

    override fun getMessageResId(): Int {
        return R.string.confirm_logout_message
    }

    /**
     * Returns the same LogoutConfirmViewModel instance, typed as EventViewModel.
     */
    override val baseViewModel: EventViewModel
        get() = viewModel
}
