/*
 * Describes a navigation from the note search screen to the note editor that carries a note, its
 * flow type and an optional punch. The navigation component reads actionId and arguments.
 * arguments packs the three values into a new Bundle under fixed keys on every read. equals,
 * hashCode and toString make instances behave as plain values.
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

class SearchNoteToEditNoteAction(val note: Note, val noteFlow: NoteFlowType, val punch : Punch?)
    : NavDirections {
    override val actionId: Int get() {
        return R.id.actionSearchNoteFragmentToEditNoteFragment
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // These checks test the declared classes, not the runtime object, so every instance takes
        // the same branch. A note type that is neither Parcelable nor Serializable makes every
        // read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(Note::class.java)) {
            result.putParcelable("note", this.note as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Note::class.java)) {
            result.putSerializable("note", this.note as Serializable)
        } else {
            throw UnsupportedOperationException(Note::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike the note, a flow type that is neither Parcelable nor Serializable is silently
        // left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(NoteFlowType::class.java)) {
            result.putParcelable("noteFlow", this.noteFlow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NoteFlowType::class.java)) {
            result.putSerializable("noteFlow", this.noteFlow as Serializable)
        }
        // A null punch is still stored under its key, as a null value.
        if (Parcelable::class.java.isAssignableFrom(Punch::class.java)) {
            result.putParcelable("punch", this.punch as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Punch::class.java)) {
            result.putSerializable("punch", this.punch as Serializable?)
        }
        return result
    }

    /**
     * Two actions with the same note and flow type and both punches null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchNoteToEditNoteAction) return false
        if (note != other.note) return false
        if (noteFlow != other.noteFlow) return false
        if (punch != other.punch) return false
        return true
    }

    /**
     * Combines the three properties by multiplying by 31 at each step, with a null punch counting
     * as 0, so equal actions give equal hashes.
     */
    override fun hashCode(): Int {
        var result = note.hashCode()
        result = 31 * result + noteFlow.hashCode()
        result = 31 * result + (punch?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionSearchNoteFragmentToEditNoteFragment(note=$note, noteFlow=$noteFlow, punch=$punch)"
    }
}
