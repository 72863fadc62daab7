/*
 * Asks the user to confirm deleting a note, giving the Hilt-generated base dialog a
 * fragment-scoped view model and note-specific title and message strings.
 */
package com.solrolio.view.dialog.confirm

import androidx.fragment.app.viewModels
import com.solrolio.R
import app.confirm.ConfirmDeleteNoteViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding3.EventViewModel
import app.onboarding3.SpanPropertiesViewModel

@AndroidEntryPoint
class ConfirmDeleteNoteDialog : Hilt_ConfirmDeleteNoteDialog() {
    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes.
     */
    override val viewModel by viewModels<ConfirmDeleteNoteViewModel>()

    override val baseViewModel: EventViewModel get() = viewModel

    override fun getTitleResId(): Int = R.string.dialog_confirm_delete_note_title

    override fun getMessageResId(): Int = R.string.dialog_confirm_delete_note_msg

}
