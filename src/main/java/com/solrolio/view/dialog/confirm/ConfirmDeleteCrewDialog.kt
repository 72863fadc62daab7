/*
 * Asks the user to confirm deleting a crew, giving the Hilt-generated base dialog a
 * fragment-scoped view model and crew-specific title and message strings.
 */
package com.solrolio.view.dialog.confirm

import androidx.fragment.app.viewModels
import com.solrolio.R
import app.confirm.ConfirmDeleteCrewViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding3.EventViewModel
import app.onboarding3.SpanPropertiesViewModel

@AndroidEntryPoint
class ConfirmDeleteCrewDialog : Hilt_ConfirmDeleteCrewDialog() {
    override val viewModel by viewModels<ConfirmDeleteCrewViewModel>()

    /**
     * Returns the same instance as viewModel, typed as EventViewModel, so no second view model is
     * created.
     */
    override val baseViewModel: EventViewModel get() = viewModel

    override fun getTitleResId(): Int = R.string.dialog_confirm_delete_crew_title

    override fun getMessageResId(): Int = R.string.dialog_confirm_delete_crew_msg

}
