/*
 * Confirmation dialog for deleting a note. It requires a non-null noteId argument, keeps it in a
 * NoteIdHolder and returns it under "note.id" in the result bundle. The body text is computed
 * lazily by a message provider that is given this instance.
 */
package com.solrolio.viewModel.dialog.confirm

import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import dc.NoteIdHolder
import dialog.SpanDialogViewModel
import zh.DeleteNoteMessageProvider

class ConfirmDeleteNoteViewModel(
    val resources: Resources,
    savedStateHandle: SavedStateHandle,
    spanPropertiesBuilder: SpanPropertiesFactory,
) : SpanDialogViewModel(spanPropertiesBuilder) {

    override val bodyText by lazy(DeleteNoteMessageProvider(this))

    val noteKey: NoteIdHolder

    init {
        // A missing key and a null value throw IllegalArgumentException with different messages.
        if (!savedStateHandle.contains("noteId")) {
            throw IllegalArgumentException("Required argument \"noteId\" is missing and does not have an android:defaultValue")
        }
        val noteId: String = savedStateHandle.get<String>("noteId")
            ?: throw IllegalArgumentException("Argument \"noteId\" is marked as non-null but was passed a null value")
        noteKey = NoteIdHolder(noteId)
    }

    override fun getDialogTag(): String {
        return "confirm.delete.note"
    }

    override fun buildArguments(): Bundle {
        return bundleOf(
            "note.id" to noteKey.noteId
        )
    }
}
