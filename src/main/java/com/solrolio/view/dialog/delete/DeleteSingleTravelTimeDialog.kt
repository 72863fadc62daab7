package com.solrolio.view.dialog.delete

import androidx.fragment.app.viewModels
import com.solrolio.R
import confirmation.DialogActionHandler
import dagger.hilt.android.AndroidEntryPoint
import app.confirm.dialog.DeleteTravelTimeViewModel

@AndroidEntryPoint
class DeleteSingleTravelTimeDialog: Hilt_DeleteSingleTravelTimeDialog() {

    override val viewModel by viewModels<DeleteTravelTimeViewModel>()

    /**
     * A getter, not an initializer: reading the lazy view model during construction, before the
     * fragment is attached, would throw.
     */
    override val actionHandler: DialogActionHandler
        get() = viewModel

    override val title: Int = R.string.delete_travel_time_single

    override val message: Int = R.string.delete_travel_time_msg

}
