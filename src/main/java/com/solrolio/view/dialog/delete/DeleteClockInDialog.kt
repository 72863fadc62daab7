/*
 * Configures the clock-in deletion dialog, supplying a lazily created, fragment-scoped
 * confirmation view model and the title and message resource IDs to its base class.
 */
package com.solrolio.view.dialog.delete

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.confirm.dialog.DeleteClockInConfirmation

@AndroidEntryPoint
class DeleteClockInDialog : Hilt_DeleteClockInDialog() {

    override val viewModel by viewModels<DeleteClockInConfirmation>()

    override fun getTitleResId(): Int = 2132017604
    override fun getMessageResId(): Int = 2132017542
}
