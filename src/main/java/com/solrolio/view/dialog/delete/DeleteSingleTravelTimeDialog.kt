/*
 * Confirmation dialog for deleting one travel time, overriding its superclass's view model, title
 * and message.
 */
package com.solrolio.view.dialog.delete

import androidx.fragment.app.viewModels
import com.solrolio.R
import dagger.hilt.android.AndroidEntryPoint
import app.confirm.dialog.DeleteTravelTimeViewModel

@AndroidEntryPoint
class DeleteSingleTravelTimeDialog: Hilt_DeleteSingleTravelTimeDialog() {

    /**
     * Lazily created on first access and scoped to this fragment, so it survives configuration
     * changes.
     */
    override val viewModel by viewModels<DeleteTravelTimeViewModel>()


    override fun getTitleResId(): Int = R.string.delete_travel_time_single

    override fun getMessageResId(): Int = R.string.delete_travel_time_msg

}
