/*
 * Configures a deletion confirmation dialog, giving its Hilt-injected base class a view model and
 * the title and message resource IDs.
 */
package com.solrolio.view.dialog.delete

import androidx.fragment.app.viewModels
import app.onboarding3.SpanPropertiesFormViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.confirm.dialog.DeleteProjectConfirmation

@AndroidEntryPoint
class DeleteAccountDialog : Hilt_DeleteAccountDialog() {

    /**
     * viewModels creates the confirmation object lazily and scopes it to this fragment, so it
     * survives configuration changes.
     */
    override val viewModel: SpanPropertiesFormViewModel by viewModels<DeleteProjectConfirmation>()

    override fun getTitleResId(): Int = 2132017599
    override fun getMessageResId(): Int = 2132017532

}
