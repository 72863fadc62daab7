package com.solrolio.view.dialog.delete

import androidx.fragment.app.viewModels
import com.solrolio.R
import confirmation.DialogActionHandler
import dagger.hilt.android.AndroidEntryPoint
import app.confirm.dialog.DeleteUnpaidBreakViewModel

@AndroidEntryPoint
class DeleteUnpaidBreakDialog: Hilt_DeleteUnpaidBreakDialog() {

    override val viewModel by viewModels<DeleteUnpaidBreakViewModel>()

    /**
     * Dialog actions go to the fragment-scoped view model, so they reuse the instance that
     * survives rotation.
     */
    override val actionHandler: DialogActionHandler
        get() = viewModel

    override val title: Int = R.string.delete_unpaid_break_single

    override val message: Int = R.string.delete_unpaid_break_msg

}
