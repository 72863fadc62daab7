/*
 * Builds the arguments for the notes list from project details: a required project id and an
 * optional timezone string. Both are stored as plain strings, so no Parcelable or Serializable
 * check is needed. Equality and hashing cover the same two fields.
 */
package app.navigation.project

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

/**
 * Navigation action from the project details screen to the notes list screen.
 */
class ActionProjectDetailsToNotesList(
  public val projectId: String,
  public val projectTimezone: String? = null,
) : NavDirections {
  public override val actionId: Int = R.id.action_projectDetailsFragment_to_notesListFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("projectId", this.projectId)
      // projectTimezone may be null and is then stored as null. projectId is never null.
      result.putString("projectTimezone", this.projectTimezone)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionProjectDetailsToNotesList

    if (projectId != other.projectId) return false
    if (projectTimezone != other.projectTimezone) return false

    return true
  }

  public override fun hashCode(): Int {
    // With a null timezone the hash is 31 times the hash of projectId.
    var result = projectId.hashCode()
    result = 31 * result + (projectTimezone?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "ActionProjectDetailsFragmentToNotesListFragment(projectId=$projectId, projectTimezone=$projectTimezone)"
}
