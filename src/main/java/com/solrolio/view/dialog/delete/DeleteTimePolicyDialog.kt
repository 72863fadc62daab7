/*
 * Confirmation dialog for deleting a time policy, overriding the view model and the title and
 * message string resources.
 */
package com.solrolio.view.dialog.delete

import androidx.fragment.app.viewModels
import com.solrolio.R
import dagger.hilt.android.AndroidEntryPoint
import app.confirm.dialog.DeleteTimePolicyViewModel

@AndroidEntryPoint
class DeleteTimePolicyDialog: Hilt_DeleteTimePolicyDialog() {

    /**
     * Created lazily on first use and kept for this fragment's lifetime, surviving configuration
     * changes.
     */
    override val viewModel by viewModels<DeleteTimePolicyViewModel>()

    // The buttons answer through viewModel (BaseDeleteDialogFragment).
    override fun getTitleResId(): Int = R.string.delete_time_policy_single

    override fun getMessageResId(): Int = R.string.delete_time_policy_msg

}
