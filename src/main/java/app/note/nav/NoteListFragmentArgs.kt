/*
 * Holds the notes list screen's arguments: a required project ID and an optional project time
 * zone. fromBundle validates the Bundle before building the instance, and equality and hashing
 * cover both fields.
 */
package app.note.nav

import android.os.Bundle
import androidx.navigation.NavArgs

public class NoteListFragmentArgs(
  public val projectId: String,
  public val projectTimezone: String?
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NoteListFragmentArgs) return false
    if (this.projectId != other.projectId) return false
    if (this.projectTimezone != other.projectTimezone) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = projectId.hashCode()
    // A null projectTimezone contributes 0 to the hash.
    result = 31 * result + (projectTimezone?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "NoteListFragmentArgs(projectId=$projectId, projectTimezone=$projectTimezone)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NoteListFragmentArgs {
      bundle.setClassLoader(NoteListFragmentArgs::class.java.getClassLoader())
      val projectId : String?
      if (bundle.containsKey("projectId")) {
        projectId = bundle.getString("projectId")
        if (projectId == null) {
          throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
      }
      val projectTimezone : String?
      if (bundle.containsKey("projectTimezone")) {
        projectTimezone = bundle.getString("projectTimezone")
      } else {
        projectTimezone = null
      }
      return NoteListFragmentArgs(projectId, projectTimezone)
    }
  }
}
