/*
 * Holds the note search screen's single argument, the project ID, and reads it back from a Bundle
 * with validation. Equality, hashing and the string form depend only on projectId.
 */
package app.note.nav

import android.os.Bundle
import androidx.navigation.NavArgs

public class SearchNoteFragmentArgs(
  public val projectId: String
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchNoteFragmentArgs) return false
    if (this.projectId != other.projectId) return false
    return true
  }

  public override fun hashCode(): Int = projectId.hashCode()

  public override fun toString(): String = "SearchNoteFragmentArgs(projectId=$projectId)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SearchNoteFragmentArgs {
      bundle.setClassLoader(SearchNoteFragmentArgs::class.java.getClassLoader())
      val projectId : String?
      if (bundle.containsKey("projectId")) {
        projectId = bundle.getString("projectId")
        if (projectId == null) {
          throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
      }
      return SearchNoteFragmentArgs(projectId)
    }
  }
}
