package com.solrolio.view.dialog.delete

import androidx.fragment.app.viewModels
import confirmation.BaseSpanPropertiesFormViewModel
import app.onboarding3.SpanPropertiesFormViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.confirm.dialog.DeleteAllTravelTimeConfirmation

@AndroidEntryPoint
class DeleteAllTravelTimeDialog : BaseConfirmationDialog<BaseEvent>() {

    private val viewModel by viewModels<DeleteAllTravelTimeConfirmation>()

    /**
     * These raw resource ids are tied to one build's generated resource table, so adding or
     * removing a string can shift them.
     */
    override val titleResId: Int = 2132017606
    override val messageResId: Int = 2132017483

    override fun getViewModel(): SpanPropertiesFormViewModel<BaseEvent> = viewModel

    override fun getBaseViewModel(): BaseSpanPropertiesFormViewModel = viewModel
}
