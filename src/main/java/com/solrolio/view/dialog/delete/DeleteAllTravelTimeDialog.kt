/*
 * Configures the dialog confirming removal of all travel time, pairing a fragment-scoped
 * confirmation view model with title and message resource IDs.
 */
package com.solrolio.view.dialog.delete

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.confirm.dialog.DeleteAllTravelTimeConfirmation

@AndroidEntryPoint
class DeleteAllTravelTimeDialog : Hilt_DeleteAllTravelTimeDialog() {

    override val viewModel by viewModels<DeleteAllTravelTimeConfirmation>()

    override fun getTitleResId(): Int = 2132017606
    override fun getMessageResId(): Int = 2132017483

}
