package com.solrolio.view.dialog.delete

import androidx.fragment.app.viewModels
import confirmation.BaseSpanPropertiesFormViewModel
import app.onboarding3.SpanPropertiesFormViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.confirm.dialog.DeleteCompanyConfirmation

@AndroidEntryPoint
class DeleteCompanyDialog : BaseConfirmationDialog<BaseEvent>() {

    /**
     * The delegate is lazy and scoped to this fragment. First access must come after the fragment
     * is attached, and the instance survives configuration changes.
     */
    private val viewModel by viewModels<DeleteCompanyConfirmation>()

    override val titleResId: Int = 2132017600
    override val messageResId: Int = 2132017534

    override fun getViewModel(): SpanPropertiesFormViewModel<BaseEvent> = viewModel

    override fun getBaseViewModel(): BaseSpanPropertiesFormViewModel = viewModel
}
