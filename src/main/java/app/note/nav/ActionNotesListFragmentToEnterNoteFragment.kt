/*
 * Describes the navigation from the notes list to the enter-note screen. It packs a flow type, an
 * optional punch, two strings and an optional string array into a Bundle. Object arguments are
 * stored as Parcelable or Serializable according to a runtime class check, while strings go in
 * directly. The array field is compared, hashed and printed by content rather than by identity.
 */
package app.note.nav

import android.os.Bundle
import android.os.Parcelable
import com.solrolio.R
import com.solrolio.entity.punch.Punch
import com.solrolio.enums.NoteFlowType
import java.io.Serializable
import java.util.Arrays
import androidx.navigation.NavDirections

/**
 * Action to the enter-note screen. date and projectId are required strings; punch and
 * linkedEvsaRia may be null.
 */
public class ActionNotesListFragmentToEnterNoteFragment(
  public val date: String,
  public val noteFlow: NoteFlowType,
  public val punch: Punch?,
  public val projectId: String,
  public val linkedEvsaRia: Array<String>?
) : NavDirections {
  public override val actionId: Int get() = R.id.action_notesListFragment_to_enterNoteFragment

  public override val arguments: Bundle get() {
    val result = Bundle()
    // If noteFlow or punch has a type that is neither Parcelable nor Serializable, it is skipped
    // without error, so the Bundle lacks that key.
    if (Parcelable::class.java.isAssignableFrom(NoteFlowType::class.java)) {
      result.putParcelable("noteFlow", this.noteFlow as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NoteFlowType::class.java)) {
      result.putSerializable("noteFlow", this.noteFlow as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(Punch::class.java)) {
      result.putParcelable("punch", this.punch as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Punch::class.java)) {
      result.putSerializable("punch", this.punch as Serializable?)
    }
    result.putString("date", this.date)
    result.putString("projectId", this.projectId)
    // A null linkedEvsaRia is still stored under its key as a null value.
    result.putStringArray("linkedEvsaRia", this.linkedEvsaRia)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionNotesListFragmentToEnterNoteFragment) return false
    if (this.date != other.date) return false
    if (this.noteFlow != other.noteFlow) return false
    if (this.punch != other.punch) return false
    if (this.projectId != other.projectId) return false
    // contentEquals compares elements and treats two nulls as equal. For example, arrayOf("a")
    // matches another arrayOf("a"), which != on arrays would reject as different objects.
    if (!this.linkedEvsaRia.contentEquals(other.linkedEvsaRia)) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = date.hashCode()
    result = 31 * result + noteFlow.hashCode()
    result = 31 * result + (punch?.hashCode() ?: 0)
    result = 31 * result + projectId.hashCode()
    // Arrays.hashCode agrees with contentEquals, so equal contents give equal hashes, and a null
    // array adds 0.
    result = 31 * result + (linkedEvsaRia?.let { Arrays.hashCode(it) } ?: 0)
    return result
  }

  /**
   * Arrays.toString prints the elements, such as [a, b], or null, instead of an array identity.
   */
  public override fun toString(): String =
      "ActionNotesListFragmentToEnterNoteFragment(date=$date, noteFlow=$noteFlow, punch=$punch, projectId=$projectId, linkedEvsaRia=${Arrays.toString(linkedEvsaRia)})"
}
