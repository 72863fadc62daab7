package com.solrolio.view.dialog.delete

import androidx.fragment.app.viewModels
import confirmation.BaseSpanPropertiesFormViewModel
import app.onboarding3.SpanPropertiesFormViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.confirm.dialog.DeleteClockInConfirmation

/**
 * Hilt needs this annotation on the fragment so that viewModels uses Hilt's factory to build the
 * confirmation view model.
 */
@AndroidEntryPoint
class DeleteClockInDialog : BaseConfirmationDialog<BaseEvent>() {

    private val viewModel by viewModels<DeleteClockInConfirmation>()

    override val titleResId: Int = 2132017604
    override val messageResId: Int = 2132017542

    override fun getViewModel(): SpanPropertiesFormViewModel<BaseEvent> = viewModel

    override fun getBaseViewModel(): BaseSpanPropertiesFormViewModel = viewModel
}
