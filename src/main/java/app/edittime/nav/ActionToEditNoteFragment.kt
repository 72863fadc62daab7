/*
 * Navigation directions to the note editor, carrying the note, the flow type and an optional
 * punch. Each read of arguments packs the three values into a new Bundle under keys that match the
 * property names. Only Note must be Parcelable or Serializable; the other two values are left out
 * without error if their classes are neither. equals, hashCode and toString cover all three
 * values.
 */
package app.edittime.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.note.Note
import com.solrolio.entity.punch.Punch
import com.solrolio.enums.NoteFlowType
import java.io.Serializable

class ActionToEditNoteFragment(
    public val note: Note,
    public val noteFlow: NoteFlowType,
    public val punch: Punch?
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionToEditNoteFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Note::class.java)) {
                result.putParcelable("note", this.note as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Note::class.java)) {
                result.putSerializable("note", this.note as Serializable)
            } else {
                throw UnsupportedOperationException(Note::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // An enum is Serializable, so if NoteFlowType is an enum it takes the putSerializable
            // branch.
            if (Parcelable::class.java.isAssignableFrom(NoteFlowType::class.java)) {
                result.putParcelable("noteFlow", this.noteFlow as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NoteFlowType::class.java)) {
                result.putSerializable("noteFlow", this.noteFlow as Serializable)
            }
            // Punch is nullable, so the cast keeps a null and the key is written with a null value
            // rather than left out.
            if (Parcelable::class.java.isAssignableFrom(Punch::class.java)) {
                result.putParcelable("punch", this.punch as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Punch::class.java)) {
                result.putSerializable("punch", this.punch as Serializable?)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionToEditNoteFragment

        if (note != other.note) return false
        if (noteFlow != other.noteFlow) return false
        if (punch != other.punch) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the hashes with a multiplier of 31. Example: note 2, noteFlow 3 and a null punch
        // give (31 * 2 + 3) * 31 + 0 = 2015.
        var result = note.hashCode()
        result = 31 * result + noteFlow.hashCode()
        result = 31 * result + (punch?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionEditTimeFragmentToEditNoteFragment(note=$note, noteFlow=$noteFlow, punch=$punch)"
    }
}
