/*
 * Reads the task list screen's arguments from a Bundle: projectId is required and must be
 * non-null, while isProjectActive is optional.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs

data class TaskListFragmentArgs(
  val projectId: String,
  val isProjectActive: Boolean = false
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TaskListFragmentArgs {
      bundle.setClassLoader(TaskListFragmentArgs::class.java.classLoader)
      val __projectId : String?
      if (bundle.containsKey("projectId")) {
        // A missing key and a stored null both end in IllegalArgumentException, each with its own
        // message.
        __projectId = bundle.getString("projectId")
        if (__projectId == null) {
          throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
      }
      val __isProjectActive : Boolean
      if (bundle.containsKey("isProjectActive")) {
        // An absent key gives false, so a Bundle holding only projectId "p1" yields ("p1", false).
        __isProjectActive = bundle.getBoolean("isProjectActive")
      } else {
        __isProjectActive = false
      }
      return TaskListFragmentArgs(__projectId, __isProjectActive)
    }
  }
}
