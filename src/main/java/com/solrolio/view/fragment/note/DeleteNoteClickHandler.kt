/*
 * Turns a note's delete click into navigation to the delete-confirmation dialog, passing only the
 * note's id through the fragment's view model.
 */
package com.solrolio.view.fragment.note

import app.note.nav.ActionSearchNoteFragmentToConfirmDeleteNoteDialog
import com.solrolio.entity.note.Note

class DeleteNoteClickHandler(
    private val fragment: SearchNoteFragment
) : (Note) -> Unit {

    override fun invoke(note: Note) {
        fragment.viewModel.navigateTo(
            ActionSearchNoteFragmentToConfirmDeleteNoteDialog(note._id)
        )
    }
}
