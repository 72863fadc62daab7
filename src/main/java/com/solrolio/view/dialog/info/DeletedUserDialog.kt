/*
 * Asks for confirmation before deleting a user, passing the title and message string resources to
 * the base dialog. A PlaceholderViewModel serves as its base view model.
 */
package com.solrolio.view.dialog.info

import androidx.fragment.app.viewModels
import app.onboarding3.EventViewModel
import com.solrolio.R
import dagger.hilt.android.AndroidEntryPoint
import app.viewmodel2.PlaceholderViewModel

@AndroidEntryPoint
class DeletedUserDialog : Hilt_DeletedUserDialog() {

    private val viewModel by viewModels<PlaceholderViewModel>()

    override val baseViewModel: EventViewModel
        get() = viewModel

    override fun getTitleResId(): Int =
        R.string.msgAreYouSureToDeleteUser

    override fun getMessageResId(): Int =
        R.string.msgDeleteUserMessage
}
