/*
 * Describes the navigation from the notes list to the edit-note screen with a note, a flow type
 * and an optional punch. The arguments getter packs each object into a Bundle, choosing Parcelable
 * or Serializable storage through a runtime class check. EditNoteFragmentArgs.fromBundle reads the
 * same keys back.
 */
package app.note.nav

import android.os.Bundle
import android.os.Parcelable
import com.solrolio.R
import com.solrolio.entity.note.Note
import com.solrolio.entity.punch.Punch
import com.solrolio.enums.NoteFlowType
import java.io.Serializable
import androidx.navigation.NavDirections

public class ActionNotesListFragmentToEditNoteFragment(
  public val note: Note,
  public val noteFlow: NoteFlowType,
  public val punch: Punch?
) : NavDirections {
  public override val actionId: Int get() = R.id.action_notesListFragment_to_editNoteFragment

  public override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
    // Note has no silent fallback: if it is neither, every read of arguments throws.
    if (Parcelable::class.java.isAssignableFrom(Note::class.java)) {
      result.putParcelable("note", this.note as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Note::class.java)) {
      result.putSerializable("note", this.note as Serializable)
    } else {
      throw UnsupportedOperationException(Note::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike note, a noteFlow or punch of an unsupported type is left out of the Bundle. On the
    // reading side, a missing noteFlow becomes NoteFlowType.DEFAULT and a missing punch becomes
    // null.
    if (Parcelable::class.java.isAssignableFrom(NoteFlowType::class.java)) {
      result.putParcelable("noteFlow", this.noteFlow as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NoteFlowType::class.java)) {
      result.putSerializable("noteFlow", this.noteFlow as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(Punch::class.java)) {
      // A null punch is still written, so the key exists with a null value and fromBundle reads it
      // back as null.
      result.putParcelable("punch", this.punch as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Punch::class.java)) {
      result.putSerializable("punch", this.punch as Serializable?)
    }
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionNotesListFragmentToEditNoteFragment) return false
    if (this.note != other.note) return false
    if (this.noteFlow != other.noteFlow) return false
    if (this.punch != other.punch) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = note.hashCode()
    result = 31 * result + noteFlow.hashCode()
    // Each field is folded in with the factor 31, and a null punch adds 0, so instances that are
    // equal also share a hash.
    result = 31 * result + (punch?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "ActionNotesListFragmentToEditNoteFragment(note=$note, noteFlow=$noteFlow, punch=$punch)"
}
