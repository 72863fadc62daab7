/*
 * Describes the navigation from the notes list to the delete-confirmation dialog with one
 * argument, the note ID. The action resource id and a Bundle holding "noteId" are produced on
 * demand, and two instances are equal when their noteId values match.
 */
package app.note.nav

import android.os.Bundle
import com.solrolio.R
import androidx.navigation.NavDirections

public class ActionNotesListFragmentToConfirmDeleteNoteDialog(
  /**
   * ID of the note to delete.
   */
  public val noteId: String
) : NavDirections {
  public override val actionId: Int get() = R.id.action_notesListFragment_to_confirmDeleteNoteDialog

  /**
   * Each access creates a fresh Bundle, so callers can modify it without affecting later reads.
   */
  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("noteId", this.noteId)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionNotesListFragmentToConfirmDeleteNoteDialog) return false
    if (this.noteId != other.noteId) return false
    return true
  }

  public override fun hashCode(): Int = noteId.hashCode()

  public override fun toString(): String =
      "ActionNotesListFragmentToConfirmDeleteNoteDialog(noteId=$noteId)"
}
