/*
 * Describes the navigation from the notes list to the note search screen, passing the project ID
 * under the key "projectId". Equality and hashing depend only on that ID, and each read of
 * arguments builds a new Bundle.
 */
package app.note.nav

import android.os.Bundle
import com.solrolio.R
import androidx.navigation.NavDirections

public class ActionNotesListFragmentToSearchNoteFragment(
  public val projectId: String
) : NavDirections {
  public override val actionId: Int get() = R.id.action_notesListFragment_to_searchNoteFragment

  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("projectId", this.projectId)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionNotesListFragmentToSearchNoteFragment) return false
    if (this.projectId != other.projectId) return false
    return true
  }

  public override fun hashCode(): Int = projectId.hashCode()

  public override fun toString(): String =
      "ActionNotesListFragmentToSearchNoteFragment(projectId=$projectId)"
}
