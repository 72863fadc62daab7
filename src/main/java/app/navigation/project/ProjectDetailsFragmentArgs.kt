/*
 * Reads the project details screen's arguments from a Bundle and compares them by value. Only
 * projectId is required, and it must be non-null. A missing isProjectComplete reads as false, and
 * a missing user id array reads as null. The array is compared and hashed by content, and a null
 * array hashes as 0.
 */
package app.navigation.project

import android.os.Bundle
import androidx.navigation.NavArgs
import app.navargs.BundleArgs

class ProjectDetailsFragmentArgs(
  val projectId: String,
  val isProjectComplete: Boolean,
  val userIdListToClockIn: Array<String>? = null
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProjectDetailsFragmentArgs) return false
    if (projectId != other.projectId) return false
    if (isProjectComplete != other.isProjectComplete) return false
    // contentEquals on nullable arrays treats two nulls as equal, and a null and an empty array as
    // different.
    if (!userIdListToClockIn.contentEquals(other.userIdListToClockIn)) return false
    return true
  }

  override fun hashCode(): Int {
    var result = projectId.hashCode()
    result = 31 * result + isProjectComplete.hashCode()
    result = 31 * result + (userIdListToClockIn?.contentHashCode() ?: 0)
    return result
  }

  override fun toString() =
    "ProjectDetailsFragmentArgs(projectId=$projectId, isProjectComplete=$isProjectComplete, " +
        "userIdListToClockIn=${userIdListToClockIn.contentToString()})"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProjectDetailsFragmentArgs {
      if (!BundleArgs.hasKeyWithLoader(bundle, "bundle", ProjectDetailsFragmentArgs::class.java, "projectId")) {
        throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
      }
      val projectId = bundle.getString("projectId")
      if (projectId == null) {
        throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
      }
      // The containsKey check makes the false default explicit, although getBoolean also returns
      // false for a missing key.
      val isProjectComplete = if (bundle.containsKey("isProjectComplete"))
        bundle.getBoolean("isProjectComplete") else false
      val userIdListToClockIn= if(bundle.containsKey("userIdListToClockIn"))
        bundle.getStringArray("userIdListToClockIn")else null

      return ProjectDetailsFragmentArgs(projectId, isProjectComplete, userIdListToClockIn)
    }
  }
}
