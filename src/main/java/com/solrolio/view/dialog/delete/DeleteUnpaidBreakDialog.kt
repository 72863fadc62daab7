/*
 * Confirmation dialog for deleting an unpaid break, overriding its view model and string
 * resources.
 */
package com.solrolio.view.dialog.delete

import androidx.fragment.app.viewModels
import com.solrolio.R
import dagger.hilt.android.AndroidEntryPoint
import app.confirm.dialog.DeleteUnpaidBreakViewModel

@AndroidEntryPoint
class DeleteUnpaidBreakDialog: Hilt_DeleteUnpaidBreakDialog() {

    /**
     * Lazily created, fragment-scoped view model that outlives configuration changes such as
     * rotation.
     */
    override val viewModel by viewModels<DeleteUnpaidBreakViewModel>()


    override fun getTitleResId(): Int = R.string.delete_unpaid_break_single

    override fun getMessageResId(): Int = R.string.delete_unpaid_break_msg

}
