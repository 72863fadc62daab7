/*
 * Packages a note, its flow type and an optional punch as the arguments of one navigation action.
 * Each read of arguments creates a new Bundle and picks parcelable or serializable storage for
 * each value from its declared class.
 */
package app.manualtime

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.entity.note.Note
import com.solrolio.entity.punch.Punch
import com.solrolio.enums.NoteFlowType
import java.io.Serializable

data class EditNoteAction(
    val note: Note,
    val noteFlow: NoteFlowType,
    val punch: Punch?
) : NavDirections {
    override val actionId: Int get() = 2131362019

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Only note is enforced: a Note class that is neither parcelable nor serializable
            // makes the getter throw.
            when {
                Parcelable::class.java.isAssignableFrom(Note::class.java) -> bundle.putParcelable("note",
                    note as Parcelable)
                Serializable::class.java.isAssignableFrom(Note::class.java) -> bundle.putSerializable("note",
                    note as Serializable)
                else -> throw UnsupportedOperationException(Note::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            when {
                // The NoteFlowType and Punch branches have no else, so an unsupported type is
                // omitted without error; a null punch is written as a null entry.
                Parcelable::class.java.isAssignableFrom(NoteFlowType::class.java) -> bundle.putParcelable("noteFlow",
                    noteFlow as Parcelable)
                Serializable::class.java.isAssignableFrom(NoteFlowType::class.java) -> bundle.putSerializable("noteFlow",
                    noteFlow as Serializable)
            }
            when {
                Parcelable::class.java.isAssignableFrom(Punch::class.java) -> bundle.putParcelable("punch",
                    punch as Parcelable?)
                Serializable::class.java.isAssignableFrom(Punch::class.java) -> bundle.putSerializable("punch",
                    punch as Serializable?)
            }
            return bundle
        }

    override fun toString(): String =
        "ActionManuallyEnterTimeFragmentToEditNoteFragment(note=$note, noteFlow=$noteFlow, punch=$punch)"
}
