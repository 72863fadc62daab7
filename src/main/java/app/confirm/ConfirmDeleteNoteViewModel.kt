/*
 * Backs a confirmation dialog for deleting a note, identified only by a String id read from the
 * SavedStateHandle in init. A missing or null noteId throws IllegalArgumentException during
 * construction. DeleteNoteTitleLambda resolves the title lazily, and the title is returned as the
 * span key. createArguments forwards the id under note.id.
 */
package app.confirm

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.bundle.BundleFactory
import app.clockin.SpanPropertiesFactory
import app.dialog.args.ConfirmDeleteNoteDialogArgs
import app.onboarding3.SpanPropertiesViewModel

class ConfirmDeleteNoteViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    val resources: Resources,
    savedStateHandle: SavedStateHandle
): SpanPropertiesViewModel(spanPropertiesBuilder) {

    private val args: ConfirmDeleteNoteDialogArgs

    /**
     * Evaluated once, on first read. The lambda reaches resources through this instance, so
     * resources must stay non-private.
     */
    val title : String by lazy(DeleteNoteTitleLambda(this))

    override fun getSpanKey(): String {
        return title
    }

    override fun getSpanTitle(): String {
        return "confirm.delete.note"
    }

    override fun createArguments(): Bundle {
        val noteId = args.noteId
        val pairs = arrayOf("note.id" to noteId)
        return BundleFactory.createBundle(*pairs)
    }

    init {
        if (!savedStateHandle.contains("noteId")) {
            throw IllegalArgumentException("Required argument \"noteId\" is missing and does not have an android:defaultValue")
        }
        val noteId = savedStateHandle.get<String>("noteId")
            ?: throw IllegalArgumentException("Argument \"noteId\" is marked as non-null but was passed a null value")
        args = ConfirmDeleteNoteDialogArgs(noteId)
    }
}
