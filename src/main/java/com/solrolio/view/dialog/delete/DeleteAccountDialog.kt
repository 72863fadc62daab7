package com.solrolio.view.dialog.delete

import androidx.fragment.app.viewModels
import confirmation.BaseSpanPropertiesFormViewModel
import app.onboarding3.SpanPropertiesFormViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.confirm.dialog.DeleteProjectConfirmation

@AndroidEntryPoint
class DeleteAccountDialog : BaseConfirmationDialog<BaseEvent>() {

    private val viewModel by viewModels<DeleteProjectConfirmation>()

    override val titleResId: Int = 2132017599
    override val messageResId: Int = 2132017532

    /**
     * Both getters return the same instance, so the base dialog's two views of the view model
     * always share state.
     */
    override fun getViewModel(): SpanPropertiesFormViewModel<BaseEvent> = viewModel

    override fun getBaseViewModel(): BaseSpanPropertiesFormViewModel = viewModel
}
