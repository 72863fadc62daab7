/*
 * Configures the company deletion dialog, giving its base class a fragment-scoped confirmation
 * view model plus title and message resource IDs.
 */
package com.solrolio.view.dialog.delete

import androidx.fragment.app.viewModels
import app.onboarding3.SpanPropertiesFormViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.confirm.dialog.DeleteCompanyConfirmation

@AndroidEntryPoint
class DeleteCompanyDialog : Hilt_DeleteCompanyDialog() {

    /**
     * The declared type is the supertype, so code using this property sees only
     * SpanPropertiesFormViewModel members.
     */
    override val viewModel: SpanPropertiesFormViewModel by viewModels<DeleteCompanyConfirmation>()

    override fun getTitleResId(): Int = 2132017600
    override fun getMessageResId(): Int = 2132017534
}
