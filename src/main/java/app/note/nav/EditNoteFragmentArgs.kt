/*
 * Holds the edit-note screen's arguments and rebuilds them from either a Bundle or a
 * SavedStateHandle. Both factories apply the same rule to each key. note is required and must be
 * non-null. noteFlow falls back to NoteFlowType.DEFAULT when absent but may not be null. punch is
 * optional. Each object value is read untyped and then cast, after checking that its declared type
 * is Parcelable or Serializable.
 */
package app.note.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.solrolio.entity.note.Note
import com.solrolio.entity.punch.Punch
import com.solrolio.enums.NoteFlowType
import java.io.Serializable
import androidx.navigation.NavArgs

class EditNoteFragmentArgs(
  val note: Note,
  val noteFlow: NoteFlowType,
  val punch: Punch?
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EditNoteFragmentArgs) return false
    if (this.note != other.note) return false
    if (this.noteFlow != other.noteFlow) return false
    if (this.punch != other.punch) return false
    return true
  }

  /**
   * Combines fields with the factor 31 and uses 0 for a null punch, matching equals field by
   * field.
   */
  override fun hashCode(): Int {
    var result = note.hashCode()
    result = 31 * result + noteFlow.hashCode()
    result = 31 * result + (punch?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "EditNoteFragmentArgs(note=$note, noteFlow=$noteFlow, punch=$punch)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditNoteFragmentArgs {
      // Sets the class loader before any read so that custom Parcelable values such as Note can be
      // unmarshalled with the app's classes.
      bundle.setClassLoader(EditNoteFragmentArgs::class.java.classLoader)
      val note : Note?
      if (bundle.containsKey("note")) {
        // Enum types pass this check because every Java enum is Serializable. If the check fails,
        // the method throws even though a value is present.
        if (Parcelable::class.java.isAssignableFrom(Note::class.java) ||
            Serializable::class.java.isAssignableFrom(Note::class.java)) {
          // The cast throws ClassCastException if the stored value has another type.
          note = bundle.get("note") as Note?
        } else {
          throw UnsupportedOperationException(Note::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue")
      }
      // A present key holding null is rejected just like a missing key, but with a different
      // message.
      if (note == null) {
        throw IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value.")
      }
      val noteFlow : NoteFlowType?
      if (bundle.containsKey("noteFlow")) {
        if (Parcelable::class.java.isAssignableFrom(NoteFlowType::class.java) ||
            Serializable::class.java.isAssignableFrom(NoteFlowType::class.java)) {
          noteFlow = bundle.get("noteFlow") as NoteFlowType?
        } else {
          throw UnsupportedOperationException(NoteFlowType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // noteFlow treats absence and null differently: an absent key yields DEFAULT, while an
        // explicit null throws.
        if (noteFlow == null) {
          throw IllegalArgumentException("Argument \"noteFlow\" is marked as non-null but was passed a null value.")
        }
      } else {
        noteFlow= NoteFlowType.DEFAULT
      }
      val punch : Punch?
      if (bundle.containsKey("punch")) {
        if (Parcelable::class.java.isAssignableFrom(Punch::class.java) ||
            Serializable::class.java.isAssignableFrom(Punch::class.java)) {
          // An explicit null is accepted here and gives a null punch, the same result as an absent
          // key.
          punch = bundle.get("punch") as Punch?
        } else {
          throw UnsupportedOperationException(Punch::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        punch = null
      }
      return EditNoteFragmentArgs(note, noteFlow, punch)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditNoteFragmentArgs {
      val note : Note?
      if (savedStateHandle.contains("note")) {
        if (Parcelable::class.java.isAssignableFrom(Note::class.java) ||
            Serializable::class.java.isAssignableFrom(Note::class.java)) {
          // get<Any> fetches the value untyped, so the cast that follows does the type check and
          // throws on a mismatch.
          note = savedStateHandle.get<Any>("note") as Note?
        } else {
          throw UnsupportedOperationException(Note::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue")
      }
      if (note == null) {
        throw IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value")
      }
      val noteFlow : NoteFlowType?
      if (savedStateHandle.contains("noteFlow")) {
        if (Parcelable::class.java.isAssignableFrom(NoteFlowType::class.java) ||
            Serializable::class.java.isAssignableFrom(NoteFlowType::class.java)) {
          noteFlow = savedStateHandle.get<Any>("noteFlow") as NoteFlowType?
        } else {
          throw UnsupportedOperationException(NoteFlowType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (noteFlow == null) {
          throw IllegalArgumentException("Argument \"noteFlow\" is marked as non-null but was passed a null value")
        }
      } else {
        noteFlow= NoteFlowType.DEFAULT
      }
      val punch : Punch?
      if (savedStateHandle.contains("punch")) {
        if (Parcelable::class.java.isAssignableFrom(Punch::class.java) ||
            Serializable::class.java.isAssignableFrom(Punch::class.java)) {
          // As in fromBundle, a stored null and an absent key both give a null punch.
          punch = savedStateHandle.get<Any>("punch") as Punch?
        } else {
          throw UnsupportedOperationException(Punch::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        punch = null
      }
      return EditNoteFragmentArgs(note, noteFlow, punch)
    }
  }
}
