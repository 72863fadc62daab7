package com.solrolio.view.dialog.delete

import androidx.fragment.app.viewModels
import com.solrolio.R
import confirmation.DialogActionHandler
import dagger.hilt.android.AndroidEntryPoint
import app.confirm.dialog.DeleteTimePolicyViewModel

@AndroidEntryPoint
class DeleteTimePolicyDialog: Hilt_DeleteTimePolicyDialog() {

    /**
     * Scoped to this dialog fragment, so actions reach the same view model instance, which
     * survives configuration changes.
     */
    override val viewModel by viewModels<DeleteTimePolicyViewModel>()

    override val actionHandler: DialogActionHandler
        get() = viewModel

    override val title: Int = R.string.delete_time_policy_single

    override val message: Int = R.string.delete_time_policy_msg

}
